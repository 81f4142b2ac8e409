/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): only the members that the
 * app calls. No ad is ever loaded or shown; every load reports failure to its callback.
 */
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message) {
    val responseInfo: Any? = null

    companion object {
        /** What every load of this stand-in reports. */
        internal fun noFill() = LoadAdError(3, "No ad: ads stand-in")
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        const val FULL_WIDTH = -1

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

abstract class AdListener {
    open fun onAdFailedToLoad(p0: LoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdLoaded() {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
}

/**
 * A banner view that never loads: each loadAd reports failure to the listener set by then. With no
 * ad in it, it takes no room.
 */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    fun destroy() {}
}

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>) = apply { this.ids = ids }
        fun build() = RequestConfiguration(ids)
    }
}

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

class RewardItem(val type: String, val amount: Int)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

object MobileAds {
    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {}

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls the listener before returning; the real SDK calls it later, once initialization
        // finishes.
        listener.onInitializationComplete(InitializationStatus())
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {}
}

/** Base of the full-screen formats: none is ever created by a load, so show does nothing. */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    fun show(activity: Activity) {}
}

/** Base of the rewarded formats: as FullScreenAd, but show takes the reward listener. */
abstract class RewardedFullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}
}
