/* Stand-in for Google Mobile Ads' native format: only the type that Variaveis holds (see ../Ads.kt). */
package com.google.android.gms.ads.nativead

class NativeAd private constructor()
