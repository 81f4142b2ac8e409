/* Stand-in for Google Mobile Ads' rewarded format: every load reports failure (see ../Ads.kt). */
package com.google.android.gms.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RewardedFullScreenAd

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class RewardedAd private constructor() : RewardedFullScreenAd() {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            // Always fails at once; the real SDK calls back later, maybe successfully.
            callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
