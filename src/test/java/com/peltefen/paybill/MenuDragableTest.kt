/*
 * Tests the home screen's navigation drawer. abrirGaveta opens it through the bottom bar's first
 * item and polls until it is open. Each drawer item is then run through the menu, the drawer must
 * close, and the intent it started is collected and checked. Back first closes an open drawer, and
 * only a second press moves the task back.
 */
package com.peltefen.paybill

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.peltefen.paybill.salvos.LINK9
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuDragableTest {

    private fun abrirGaveta(inicio: Inicio): DrawerLayout {
        val gaveta = inicio.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        inicio.findViewById<SmoothBottomBar>(R.id.customBottomBar)!!.getChildAt(0).performClick()
        // Nothing draws under Robolectric, so the drawer's slide advances only through computeScroll.
        esperar { gaveta.computeScroll(); gaveta.isDrawerOpen(GravityCompat.START) }
        return gaveta
    }

    @Test
    fun drawerItemsStartTheirScreensAndCloseTheDrawer() {
        val inicio = iniciarApp().get()
        val menu = inicio.findViewById<NavigationView>(R.id.nav_view)!!.menu
        // Each item gets a freshly opened drawer, since every action closes it.
        val pedidos = listOf(R.id.outrosapps, R.id.compartilhar, R.id.contato, R.id.sobre, R.id.politica).map { item ->
            val gaveta = abrirGaveta(inicio)
            menu.performIdentifierAction(item, 0)
            esperar { gaveta.computeScroll(); !gaveta.isDrawerOpen(GravityCompat.START) }
            shadowOf(inicio).nextStartedActivity
        }
        assertEquals(OutrosApps::class.java.name, pedidos[0].component!!.className)
        // Sharing goes through a chooser wrapping an ACTION_SEND whose text holds the app's store
        // link.
        assertEquals(Intent.ACTION_CHOOSER, pedidos[1].action)
        val envio = pedidos[1].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, envio.action)
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.peltefen.paybill"))
        // Contact opens a mailto address with ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, pedidos[2].action)
        assertEquals("mailto", pedidos[2].data!!.scheme)
        assertEquals("helpdesk@mail.example", pedidos[2].data!!.schemeSpecificPart)
        assertEquals(Sobre::class.java.name, pedidos[3].component!!.className)
        assertEquals(Intent.ACTION_VIEW, pedidos[4].action)
        assertEquals(Uri.parse(LINK9), pedidos[4].data)

        // The started intent is replayed to check Sobre's text: the first child of its root layout
        // shows sobre2.
        val sobre = Robolectric.buildActivity(Sobre::class.java, pedidos[3]).setup().get()
        val texto = (sobre.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals(sobre.getString(R.string.sobre2), texto.text.toString())
    }

    @Test
    fun backClosesTheOpenDrawerElseSendsTheTaskBack() {
        val inicio = iniciarApp().get()
        val gaveta = abrirGaveta(inicio)
        // The first back only closes the drawer, and the task stays.
        inicio.onBackPressed()
        esperar { gaveta.computeScroll(); !gaveta.isDrawerOpen(GravityCompat.START) }
        assertFalse(shadowOf(inicio).isTaskMovedToBack)
        // With the drawer closed, back moves the task back instead of finishing the activity.
        inicio.onBackPressed()
        assertTrue(shadowOf(inicio).isTaskMovedToBack)
        assertFalse(inicio.isFinishing)
    }
}
