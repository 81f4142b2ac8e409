#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin at generate-sources:
# unpacks the AARs' classes onto the class path (target/classes) and links the resources with
# Debian's aapt2 into target/android/resources.apk, giving every resource the number that the
# committed R.java files hold, and writing the libraries' R classes to target/android/gen.
set -euo pipefail
base=$1 target=$2 framework=$3
out=$target/android
rm -rf "$out/x" "$out/flat" "$out/gen"
mkdir -p "$out/x" "$out/flat" "$out/gen" "$target/classes"

# Dependencies before dependents: with -R the last definition of a resource wins.
late='appcompat-resources appcompat material'
aars=$(for a in "$out"/aars/*.aar; do
  n=$(basename "$a" .aar); n=${n%-*}
  rank=0; i=1
  for l in $late; do [ "$n" = "$l" ] && rank=$i; i=$((i + 1)); done
  echo "$rank $a"
done | sort -n -k1,1 -k2,2 | cut -d' ' -f2)

libs=() packages=()
for a in $aars; do
  n=$(basename "$a" .aar); d=$out/x/$n
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$out/flat/$n.zip"
    libs+=(-R "$out/flat/$n.zip")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$d/R.txt" ] && [ "$p" != androidx.cardview ]; then packages+=("$p"); fi
done

# One line a resource, from the committed R classes: a style's "_" is a "." in its real name.
for r in src/main/java/com/peltefen/paybill/R.java src/main/java/androidx/cardview/R.java; do
  awk '/static final class/ { type = $5 }
       /static final int / && type != "styleable" {
         name = $5; if (type == "style") gsub("_", ".", name)
         printf "com.peltefen.paybill:%s/%s = 0x%08x\n", type, name, $7 + 0 }' "$base/$r"
done > "$out/ids.txt"

aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" -o "$out/resources.apk" \
  --java "$out/gen" --auto-add-overlay --stable-ids "$out/ids.txt" --extra-packages "$extra" \
  "${libs[@]}" -R "$out/flat/app.zip"
# The committed R classes stand.
rm -f "$out/gen/com/peltefen/paybill/R.java" "$out/gen/androidx/cardview/R.java"
