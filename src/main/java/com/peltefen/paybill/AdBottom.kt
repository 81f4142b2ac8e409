/*
 * Sets up Mobile Ads and shows an adaptive anchored banner inside the activity's adbottom
 * RelativeLayout, cycling through four ad unit strings whose position is kept in Bamers' stored
 * "banners" value. The shared flag Variaveis.umavezBanner blocks another setup for three seconds
 * after one runs. A click hides the container and stores the current time through AdBottomSalvar.
 * isAdAvailableBanner later compares that stored time with now to decide whether a given number of
 * minutes has passed.
 */
package com.peltefen.paybill

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.peltefen.paybill.salvos.AdBottomSalvar
import com.peltefen.paybill.salvos.Bamers
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdBottom (val context:Context) {

    fun iniciarAdmobBottom(adbottom:AdView) {
        // Below API 17 nothing is set up and the flag is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return
        }
        val testDeviceIds =
            listOf("6B7B2C8A0C23BEAF10B3BFE44E4CF053A", "B6C6D2889CE6E702B3224E1EB68D9E2A", "6563B7E7DD3E1E9560F0BD7FC657C1C")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // The test device list is applied process-wide before initialization, so every later ad
        // request uses it.
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(context) { }
        MobileAds.setAppMuted(true)
        // The !! requires the flag to be non-null here, otherwise a NullPointerException is
        // thrown.
        if (Variaveis.umavezBanner!!) {
            // Clears the banner flag and sets it again after three seconds
            Variaveis.umavezBanner = false
            GlobalScope.launch {
                    delay(3000L)
                    Variaveis.umavezBanner=true
                    cancel()
            }
            // The cast throws ClassCastException unless the context is an Activity. If no adbottom
            // layout exists, the method returns after clearing the flag, which the coroutine
            // restores three seconds later.
            val contextmostrar = context as Activity
            val adbottoml = contextmostrar.findViewById<RelativeLayout>(R.id.adbottom) ?: return
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, AdSize.FULL_WIDTH)

            val mApiBanner = Bamers(context)
            val retornoinforme: String?
            if (mApiBanner.dadosUsuario["banners"] == null) {
                retornoinforme = "1"
                mApiBanner.salvarMensagemPreferencia("1")
            } else {
                retornoinforme = mApiBanner.dadosUsuario["banners"]
            }
            // Rotates through the banner ad units, storing the next one to use
            val idbanner = when (retornoinforme) {
                "1" -> {
                    mApiBanner.salvarMensagemPreferencia("2")
                    context.getString(R.string.sonofbarner)
                }
                "2" -> {
                    mApiBanner.salvarMensagemPreferencia("3")
                    context.getString(R.string.sonofbarner2)
                }
                "3" -> {
                    mApiBanner.salvarMensagemPreferencia("4")
                    context.getString(R.string.sonofbarner3)
                }
                else -> {
                    // Example: a stored "3" uses sonofbarner3 and stores "4", so the next call
                    // lands here, uses sonofbarner4 and stores "1". Any unexpected stored value
                    // also restarts the cycle this way.
                    mApiBanner.salvarMensagemPreferencia("1")
                    context.getString(R.string.sonofbarner4)
                }
            }

            adbottom.adUnitId= idbanner
            adbottom.adSize = adSize
            adbottom.loadAd(AdRequest.Builder().build())

            adbottom.adListener = object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    Log.e("FADS2", p0.message)
                    Log.e("FADS2", p0.responseInfo.toString())
                    super.onAdFailedToLoad(p0)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Any exception from destroy below is only logged.
                    adbottoml.visibility = View.GONE
                    // Recording the click time is what wasLoadTimeMoreThanNMinutesAgoAds later
                    // measures against.
                    AdBottomSalvar(context).salvarMensagemPreferencia(Date().time.toString())
                    try {adbottom.destroy()} catch (e:Exception){
                        Log.e("FADS23", e.toString())
                    }
                }

                override fun onAdLoaded() {
                    Log.e("FADS2", "LOADES")
                    super.onAdLoaded()
                }
            }
            // Detaching from any earlier parent first matters because addView throws
            // IllegalStateException for a view that already has one.
            removeSelf(adbottom)
            adbottoml.addView(adbottom)
            adbottoml.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing for a null view or one whose parent is not a ViewGroup.
     */
    fun removeSelf(view: View?) {
        if (view == null) {
            return
        }
        val parent = view.parent
        if (parent !is ViewGroup) {
            return
        }
        parent.removeView(view)
    }

    fun isAdAvailableBanner(tempo:Int): Boolean {
        return wasLoadTimeMoreThanNMinutesAgoAds(tempo)
    }
    private fun wasLoadTimeMoreThanNMinutesAgoAds(tempo:Int): Boolean {
        val mApi = AdBottomSalvar(context)
        // With no stored time, the current time is saved, so the first check measures from now and
        // returns false for any non-negative tempo.
        if (mApi.dadosUsuario["adbottom"]== null){
            mApi.salvarMensagemPreferencia(Date().time.toString())
        }
        val retornoinforme = mApi.dadosUsuario["adbottom"]!!
        // toLong throws NumberFormatException if the stored string is not a number.
        val r = Date().time - retornoinforme.toLong()
        // With tempo = 30, the result is true once more than 1,800,000 ms have passed since the
        // stored time.
        return r > tempo*DateUtils.MINUTE_IN_MILLIS
    }


}
