/*
 * Tests the home activity: its starting screen, the bottom bar that swaps ContasParaPagar and
 * ContasPagas and opens the drawer, the banner unit rotation, and the timing of full-screen ads.
 * Ad behaviour is steered through the shared Variaveis flags and the time TempoAds stores, with
 * NewFullAds.iniciar(10) as the entry point. EscolherAdsNew's stored myadsnew value shows whether
 * a full-screen unit was loaded.
 */
package com.peltefen.paybill

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.peltefen.paybill.fragmentos.ContasPagas
import com.peltefen.paybill.fragmentos.ContasParaPagar
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.peltefen.paybill.salvos.EscolherAdsNew
import com.peltefen.paybill.salvos.TempoAds
import java.util.Date
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InicioTest {

    @Test
    fun startShowsBillsToPayAndTheBottomBarSwitchesScreens() {
        val inicio = iniciarApp().get()
        val add = inicio.findViewById<View>(R.id.add)!!
        val bar = inicio.findViewById<SmoothBottomBar>(R.id.customBottomBar)!!
        val drawer = inicio.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // The app opens on the to-pay list, with its title set and the add button shown.
        assertEquals(inicio.getString(R.string.contasparapagar), inicio.supportActionBar!!.title)
        assertTrue(inicio.supportFragmentManager.findFragmentById(R.id.parafrag) is ContasParaPagar)
        assertEquals(View.VISIBLE, add.visibility)

        // Bottom bar child 1 shows the paid list and hides the add button.
        bar.getChildAt(1).performClick()
        esperar { inicio.supportFragmentManager.findFragmentById(R.id.parafrag) is ContasPagas }
        assertEquals(inicio.getString(R.string.contaspagas), inicio.supportActionBar!!.title)
        assertEquals(View.GONE, add.visibility)

        // Child 0 opens the drawer instead of changing screen.
        bar.getChildAt(0).performClick()
        // Nothing draws under Robolectric, so the drawer's slide advances only through computeScroll.
        esperar { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }

        // Child 2 brings back the to-pay list and must also close the drawer.
        bar.getChildAt(2).performClick()
        esperar { inicio.supportFragmentManager.findFragmentById(R.id.parafrag) is ContasParaPagar }
        esperar { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        assertEquals(View.VISIBLE, add.visibility)
        // The add button starts CadastrarConta.
        add.performClick()
        val next: Intent = shadowOf(inicio).nextStartedActivity
        assertEquals(CadastrarConta::class.java.name, next.component!!.className)
    }

    @Test
    fun bannerRotatesThroughTheFourUnits() {
        // A banner load blocks the next for three seconds: each call here stands after that pause.
        Variaveis.umavezBanner = true
        val inicio = iniciarApp().get()
        val container = inicio.findViewById<RelativeLayout>(R.id.adbottom)!!
        // The banner added at launch gives the first unit; four more loads follow.
        val units = mutableListOf((container.getChildAt(0) as AdView).adUnitId)
        repeat(4) {
            // Set true before every load, as it was before the launch's load.
            Variaveis.umavezBanner = true
            val banner = AdView(inicio)
            AdBottom(inicio).iniciarAdmobBottom(banner)
            units.add(banner.adUnitId)
        }
        // Five loads cycle through four units, so after the fourth the rotation wraps back to the
        // first.
        val names = listOf(R.string.sonofbarner, R.string.sonofbarner2, R.string.sonofbarner3, R.string.sonofbarner4, R.string.sonofbarner)
        assertEquals(names.map { inicio.getString(it) }, units)
        // The banner container stays visible after the loads.
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun fullScreenAdsWaitTenMinutesThenLoadTheNextUnitOnce() {
        val inicio = iniciarApp().get()
        val tempo = TempoAds(inicio)
        val rotacao = EscolherAdsNew(inicio)
        // The first start stored the time, so nothing is loaded yet.
        assertNull(rotacao.dadosUsuario["myadsnew"])

        Variaveis.controlarAds = true
        // Last shown nine minutes ago with a ten-minute threshold: 9 < 10, so idling the looper
        // loads nothing.
        tempo.salvarMensagemPreferencia((Date().time - 9 * 60000L).toString())
        NewFullAds(inicio).iniciar(10)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rotacao.dadosUsuario["myadsnew"])

        // Eleven minutes ago passes the ten-minute threshold, so a unit loads and the rotation
        // records "2".
        tempo.salvarMensagemPreferencia((Date().time - 11 * 60000L).toString())
        NewFullAds(inicio).iniciar(10)
        esperar { rotacao.dadosUsuario["myadsnew"] == "2" }
        // The lock holds for 15 seconds: a second call within it loads nothing.
        NewFullAds(inicio).iniciar(10)
        // A short pause lets any background load post its result before the looper runs.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", rotacao.dadosUsuario["myadsnew"])
    }

    @Test
    fun appOpenAdThatFailsToShowIsDropped() {
        val inicio = iniciarApp().get()
        // AppOpenAd's constructor is not public, so reflection makes one to hand to the app.
        val anuncio = AppOpenAd::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        Variaveis.appOpenAd = anuncio
        Variaveis.controlarAds = true
        TempoAds(inicio).salvarMensagemPreferencia((Date().time - 11 * 60000L).toString())
        // Past the threshold, iniciar takes the shared app-open ad and sets its full-screen
        // callback, which the next line calls.
        NewFullAds(inicio).iniciar(10)
        // A failure to show must clear the shared ad.
        anuncio.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "expired"))
        assertNull(Variaveis.appOpenAd)
    }
}
