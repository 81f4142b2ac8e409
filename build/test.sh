#!/usr/bin/env bash
# Starts the server replacement (stubs/server) on 127.0.0.1:443, runs `mvn -B clean test` with any
# arguments given (for example -Dtest=InicioTest, which starts the launcher activity), then stops it.
set -uo pipefail
cd "$(dirname "$0")/.."
cd stubs/server
java Server.java > ../../server.log 2>&1 &
pid=$!
cd ../..
for _ in $(seq 1 60); do
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break
  kill -0 $pid 2>/dev/null || { cat server.log; exit 1; }
  sleep 0.5
done
mvn -B clean test "$@"
rc=$?
kill $pid
wait $pid 2>/dev/null
exit $rc
