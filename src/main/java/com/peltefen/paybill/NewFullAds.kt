/*
 * Decides whether to show a full-screen Google Mobile Ads ad and which format, using a
 * minutes-since-last-ad interval and shared state on Variaveis. iniciar first checks the stored
 * timestamp, then closes the controlarAds flag for 15 seconds, then shows any ad already cached on
 * Variaveis in the order rewarded interstitial, rewarded, interstitial, app open. When nothing is
 * cached, it loads one format chosen by a rotating counter stored through EscolherAdsNew. Each
 * load callback caches its ad and shows it only when no other format is cached. Earning a reward,
 * or dismissing an interstitial or app open ad, saves the current time through TempoAds, which
 * restarts the interval.
 */
package com.peltefen.paybill

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.peltefen.paybill.salvos.EscolherAdsNew
import com.peltefen.paybill.salvos.TempoAds
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The context is used for loading, and it is cast to Activity for showing and for the rotation
 * path, so those paths need an Activity.
 */
class NewFullAds(val context: Context) {

    /**
     * Holds only the most recent app open load callback; each call to iniciarAberturaAds replaces
     * it.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Written on each interval check with the timestamp read from TempoAds; nothing else in this
     * class reads it.
     */
    private var loadTime: Long? = null

    /**
     * Checks only the elapsed time, not whether any ad is cached.
     */
    fun isAdAvailable(tempo: Int): Boolean {
        return wasLoadTimeMoreThanNMinutesAgo(tempo)
    }

    private fun wasLoadTimeMoreThanNMinutesAgo(time: Int): Boolean {
        val tempoAds = TempoAds(context)
        // On the first check no timestamp exists, so the current time is saved. The difference is
        // then about zero, so a positive interval returns false and the first ad waits a full
        // interval.
        if (tempoAds.dadosUsuario["ads"] == null) {
            tempoAds.salvarMensagemPreferencia(Date().time.toString())
        }
        // The !! relies on the value saved just above being readable at once; a non-numeric stored
        // value makes toLong throw NumberFormatException.
        loadTime = tempoAds.dadosUsuario["ads"]!!.toLong()
        val dateDifference: Long = Date().time - loadTime!!
        // For example, tempo = 5 gives 300000 ms, so an ad may show only after more than five
        // minutes have passed since the stored timestamp.
        val numMilliSeconds: Long = time.toLong().times(DateUtils.MINUTE_IN_MILLIS)
        return dateDifference > numMilliSeconds
    }

    fun iniciar(tempo: Int) {
        // The interval is checked before the flag, so a call that comes too early leaves
        // controlarAds untouched.
        if (!isAdAvailable(tempo)) {
            return
        }
        // controlarAds acts as a shared gate. The !! throws if it was never set, and the first
        // caller that passes sets it to false, so later calls return until the coroutine below
        // reopens it.
        if (!Variaveis.controlarAds!!) {
            return
        } else {
            Variaveis.controlarAds = false
        }
        // delay(1500 * 10) is 15000 ms. The gate reopens after that whether or not an ad showed,
        // and because the coroutine runs on GlobalScope it is not tied to this Activity.
        GlobalScope.launch {
            delay(1500 * 10)
            Variaveis.controlarAds = true
        }

        // Cached ads are shown before anything new is loaded, and only the first match in this
        // order is shown.
        if (Variaveis.rewardedInterstitialAd != null) {
            showRewardedInterstitialAd()
            return
        }
        if (Variaveis.mRewardedAd != null) {
            showRewardedAd()
            return
        }
        if (Variaveis.mInterstitialAd != null) {
            iniciarInterst()
            return
        }
        if (Variaveis.appOpenAd != null) {
            showAdIfAvailable()
            return
        }

        // The new thread only posts work to the UI thread, so the counter logic and load requests
        // run on the main thread.
        Thread {
            (context as Activity).runOnUiThread {
                val myads = EscolherAdsNew(context)
                // A missing counter starts the rotation at "1".
                if (myads.dadosUsuario["myadsnew"] == null) {
                    myads.salvarMensagemPreferencia("1")
                }
                // The rotation runs eight steps: "1" and "2" load rewarded interstitial ad units,
                // "3" and "4" rewarded units, "5" and "6" interstitial units, and "7" the first
                // app open unit. The counter advances as soon as a load is requested, whether or
                // not the load succeeds.
                when (myads.dadosUsuario["myadsnew"]) {


                    "1" -> {
                        val abertura = context.getString(R.string.sonoffinterspremiado)
                        iniciarInterstPremiadoAds(abertura)
                        myads.salvarMensagemPreferencia("2")
                        return@runOnUiThread
                    }
                    "2" -> {
                        val abertura = context.getString(R.string.sonoffinterspremiado2)
                        iniciarInterstPremiadoAds(abertura)
                        myads.salvarMensagemPreferencia("3")
                        return@runOnUiThread
                    }
                    "3" -> {
                        val abertura = context.getString(R.string.sonoffpremiado)
                        iniciarPremiadoAds(abertura)
                        myads.salvarMensagemPreferencia("4")
                        return@runOnUiThread
                    }
                    "4" -> {
                        val abertura = context.getString(R.string.sonoffpremiado2)
                        iniciarPremiadoAds(abertura)
                        myads.salvarMensagemPreferencia("5")
                        return@runOnUiThread
                    }
                    "5" -> {
                        val abertura = context.getString(R.string.sonofintersti)
                        loadInterstitialAds(abertura)
                        myads.salvarMensagemPreferencia("6")
                        return@runOnUiThread
                    }
                    "6" -> {
                        val abertura = context.getString(R.string.sonofintersti2)
                        loadInterstitialAds(abertura)
                        myads.salvarMensagemPreferencia("7")
                        return@runOnUiThread
                    }
                    "7" -> {
                        val abertura = context.getString(R.string.sonoffabertura1)
                        iniciarAberturaAds(abertura)
                        myads.salvarMensagemPreferencia("8")
                        return@runOnUiThread
                    }
                }
                // Reached for "8" or any other unmatched value; it loads the second app open unit
                // and wraps the counter back to "1".
                val abertura = context.getString(R.string.sonoffabertura2)
                iniciarAberturaAds(abertura)
                myads.salvarMensagemPreferencia("1")
            }

        }.start()
    }

    fun iniciarPremiadoAds(premiado: String) {
        RewardedAd.load(context, premiado, AdRequest.Builder().build(), object :
            RewardedAdLoadCallback() {
            // Clearing the cache on failure keeps iniciar from picking an older rewarded ad.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error.
                Variaveis.mRewardedAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Variaveis.mRewardedAd = rewardedAd
                Log.d("ERRORESS11", "Ad was loaded.")
                // The new ad is shown only when no other format is cached. Otherwise it stays in
                // Variaveis for a later iniciar, which checks rewarded interstitial ads before
                // this one.
                if (Variaveis.rewardedInterstitialAd != null) {
                    return
                }
                if (Variaveis.appOpenAd != null) {
                    return
                }
                if (Variaveis.mInterstitialAd != null) {
                    return
                }
                showRewardedAd()
            }
        })
    }

    fun showRewardedAd() {
        // With no cached rewarded ad, both ?. calls are skipped and nothing shows.
        Variaveis.mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Variaveis.mRewardedAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Variaveis.mRewardedAd = null
            }
        }
        // The timestamp is saved in the reward listener, so the interval restarts only when the
        // user earns the reward, not when the ad is closed early.
        Variaveis.mRewardedAd?.show(context as Activity) {
            TempoAds(context).salvarMensagemPreferencia(Date().time.toString())
        }
    }

    fun iniciarInterstPremiadoAds(interstPremiado: String) {
        RewardedInterstitialAd.load(context, interstPremiado, AdRequest.Builder().build(), object :
            RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Variaveis.rewardedInterstitialAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                // Mirrors the rewarded flow: the ad is cached first, then shown only when no
                // rewarded, app open or interstitial ad is cached.
                Variaveis.rewardedInterstitialAd = rewardedAd
                if (Variaveis.mRewardedAd != null) {
                    return
                }
                if (Variaveis.appOpenAd != null) {
                    return
                }
                if (Variaveis.mInterstitialAd != null) {
                    return
                }
                showRewardedInterstitialAd()
            }
        })
    }

    fun showRewardedInterstitialAd() {
        Variaveis.rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Variaveis.rewardedInterstitialAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Variaveis.rewardedInterstitialAd = null
            }
        }
        // As with rewarded ads, only an earned reward restarts the interval.
        Variaveis.rewardedInterstitialAd?.show(context as Activity) {
            TempoAds(context).salvarMensagemPreferencia(Date().time.toString())
        }
    }


    fun loadInterstitialAds(interst: String) {

        InterstitialAd.load(context, interst, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad is cached before the checks, so a later iniciar can show it if another
                // format blocks it now.
                Variaveis.mInterstitialAd = interstitialAd
                if (Variaveis.mRewardedAd != null) {
                    return
                }
                if (Variaveis.rewardedInterstitialAd != null) {
                    return
                }
                if (Variaveis.appOpenAd != null) {
                    return
                }
                iniciarInterst()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error
                Log.d("ERRORESS1", loadAdError.message)
                Variaveis.mInterstitialAd = null
            }
        })

    }

    fun iniciarInterst() {
        // The !! throws when no interstitial is cached; both callers reach this point only after
        // seeing a non-null mInterstitialAd.
        Variaveis.mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Variaveis.mInterstitialAd = null
                // For interstitials, dismissal is what restarts the interval.
                TempoAds(context).salvarMensagemPreferencia(Date().time.toString())
                // Called when fullscreen content is dismissed.
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Variaveis.mInterstitialAd = null
                // Called when fullscreen content failed to show.
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                // The reference is cleared as soon as the ad appears, so a later iniciar cannot
                // pick the same instance while it is on screen.
                Variaveis.mInterstitialAd = null
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
            }
        }
        Variaveis.mInterstitialAd?.show(context as Activity)
    }

    fun iniciarAberturaAds(abertura: String) {
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: AppOpenAd) {
                Variaveis.appOpenAd = ad
                if (Variaveis.mRewardedAd != null) {
                    return
                }
                if (Variaveis.rewardedInterstitialAd != null) {
                    return
                }
                if (Variaveis.mInterstitialAd != null) {
                    return
                }
                showAdIfAvailable()
                Log.d("ERRORESS1", "Ad was loaded.")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("ERRORESS11", "Ad was Failed.")
                // Unlike the other formats, a failed app open load leaves Variaveis.appOpenAd as
                // it was and only resets redirecionar.
                Variaveis.redirecionar = false
            }
        }
        val request: AdRequest = getAdRequest()
        // App open ads are requested in portrait orientation only.
        AppOpenAd.load(context, abertura, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
    }

    /**
     * Builds an ad request
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Shows the loaded app open ad.
     */
    fun showAdIfAvailable() {
        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            // Dismissal clears the cached ad and redirecionar and restarts the interval. A failed
            // show clears the cached ad, so the next call loads a new one.
            override fun onAdDismissedFullScreenContent() {
                Variaveis.appOpenAd = null
                Variaveis.redirecionar = false
                TempoAds(context).salvarMensagemPreferencia(Date().time.toString())
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Variaveis.appOpenAd = null
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
            }
        }
        // Both !! accesses throw when no app open ad is cached, so callers check appOpenAd for
        // null before calling.
        Variaveis.appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
        Variaveis.appOpenAd!!.show(context as Activity)
    }
}
