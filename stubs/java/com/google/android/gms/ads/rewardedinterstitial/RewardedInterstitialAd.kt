/* Stand-in for Google Mobile Ads' rewarded interstitial format: every load reports failure (see ../Ads.kt). */
package com.google.android.gms.ads.rewardedinterstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RewardedFullScreenAd

abstract class RewardedInterstitialAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class RewardedInterstitialAd private constructor() : RewardedFullScreenAd() {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedInterstitialAdLoadCallback) {
            // Always fails at once; the real SDK answers later, often with an ad.
            callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
