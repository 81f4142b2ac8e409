/*
 * Robolectric tests of the OutrosApps screen, which shows a list of app names and opens a Play
 * link for the chosen one. The first test opens the screen through the drawer of the started app,
 * then answers the dialog both ways. The second writes a cached list with DadosOffline before
 * onCreate and checks that it shows first, then gives way to the loaded list, which is also
 * written back. The third cuts the network only after the cached list is seen, and checks that
 * both the list and the file stay unchanged.
 */
package com.peltefen.paybill

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.makeramen.roundedimageview.RoundedDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OutrosAppsTest {

    /**
     * The full list, in order, that the screen must show once loaded; every check compares whole
     * lists, so count and order both matter.
     */
    private val nomes = listOf("Example Notes", "Example Timer")

    private fun nomesNaLista(tela: OutrosApps): List<String> =
        cartoes(tela.findViewById<RecyclerView>(R.id.recyclerView)!!).map { texto(it, R.id.nome3) }

    @Test
    fun otherAppsListsTheServersAppsAndATapOpensTheChosenLink() {
        val inicio = iniciarApp().get()
        inicio.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.outrosapps, 0)
        // Builds OutrosApps from the intent that the drawer action started, so that action is
        // tested too; reading nextStartedActivity also removes that intent from the queue.
        val tela = Robolectric.buildActivity(OutrosApps::class.java, shadowOf(inicio).nextStartedActivity).setup().get()
        esperar { nomesNaLista(tela) == nomes }
        val lista = tela.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The images the list names are not served, so each shows fundo, a plain grey.
        val foto = lista.getChildAt(0).findViewById<ImageView>(R.id.perfilImagem)!!
        esperar { foto.drawable != null }
        // Reads the unrounded source bitmap, so corner rounding cannot change the sampled pixel.
        assertEquals(0xFFBDBDBD.toInt(), (foto.drawable as RoundedDrawable).sourceBitmap.getPixel(2, 2))

        lista.getChildAt(1).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent queued for the read below.
        esperar { shadowOf(tela).peekNextStartedActivity() != null }
        val abrir = shadowOf(tela).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, abrir.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.timer"), abrir.data)

        lista.getChildAt(0).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        esperar { ShadowToast.getTextOfLatestToast() == tela.getString(R.string.cancelar) }
        // The earlier intent was already removed from the queue, so anything found here would come
        // from the cancel.
        assertEquals(null, shadowOf(tela).nextStartedActivity)
    }

    @Test
    fun cachedListShowsFirstThenTheServersAnswerReplacesItAndIsCached() {
        val controller = Robolectric.buildActivity(OutrosApps::class.java)
        val cache = """[{"nome":"Cached App","imagem":"","linkapp":"https://play.google.com/store/apps/details?id=com.example.cached"}]"""
        DadosOffline().gravarFile("apps", cache, controller.get())
        val tela = controller.create().get()
        // Only create has run, yet listContents already holds the cached entry.
        assertEquals(listOf("Cached App"), tela.listContents!!.map { it.nome })

        controller.start().resume().visible()
        esperar { nomesNaLista(tela) == nomes }
        // The file now holds the loaded names, so the answer was written over the cache.
        assertEquals(nomes, org.json.JSONArray(DadosOffline().lerFile("apps", tela)).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("nome") } })
    }

    @Test
    fun offlineTheCachedListStaysShownAndCached() {
        val controller = Robolectric.buildActivity(OutrosApps::class.java)
        val cache = """[{"nome":"Cached App","imagem":"","linkapp":"https://play.google.com/store/apps/details?id=com.example.cached"}]"""
        DadosOffline().gravarFile("apps", cache, controller.get())
        // No network: every connection goes through a proxy whose name does not resolve, once the
        // cached list is shown.
        val rede = ProxySelector.getDefault()
        val cacheMostrado = CountDownLatch(1)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                // Holds each connection until the cached list has been checked; the 15-second
                // limit stops a failed assertion from blocking connections forever.
                cacheMostrado.await(15, TimeUnit.SECONDS)
                return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("offline.invalid", 80)))
            }
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        try {
            val tela = controller.setup().get()
            val lista = tela.findViewById<RecyclerView>(R.id.recyclerView)!!
            val doCache = lista.adapter
            assertEquals(listOf("Cached App"), nomesNaLista(tela))
            cacheMostrado.countDown()
            // A new adapter shows that the screen has finished with the failed load before the
            // checks below.
            esperar { lista.adapter !== doCache }
            assertEquals(listOf("Cached App"), nomesNaLista(tela))
            assertEquals(cache, DadosOffline().lerFile("apps", tela))
        } finally {
            // Restores the earlier selector so that later tests in the same JVM have the network
            // again.
            ProxySelector.setDefault(rede)
        }
    }
}
