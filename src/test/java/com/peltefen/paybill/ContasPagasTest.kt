/*
 * Checks the paid-bills list shown from the home screen's bottom bar. Two paid bills are stored
 * straight on the server, then the app is launched and switched to ContasPagas. The test reads
 * card texts, backgrounds and the total. It then deletes the first card through its popup menu and
 * confirmation dialog, and checks both the list and the server afterwards.
 */
package com.peltefen.paybill

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltefen.paybill.fragmentos.ContasPagas
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import me.ibrahimsn.lib.SmoothBottomBar
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ContasPagasTest {

    @Test
    fun paidBillsShowPaymentDatesGreenCardsTotalAndDelete() {
        // Due five days ago and paid two days ago, in epoch millis; 86400000 is one day.
        val vencimento = System.currentTimeMillis() - 5 * 86400000L
        val pagamento = System.currentTimeMillis() - 2 * 86400000L
        for ((titulo, valor) in listOf("Agua" to "10.5", "Luz" to "20")) {
            assertEquals("OKAY", servidor("contaspagas.php",
                "vencimento=$vencimento&codigoboleto=123&valor=$valor&titulo=$titulo&datapagamento=$pagamento"))
        }
        val inicio = iniciarApp().get()
        inicio.findViewById<SmoothBottomBar>(R.id.customBottomBar)!!.getChildAt(1).performClick()
        fun lista() = inicio.findViewById<RecyclerView>(R.id.recycle)!!
        esperar { inicio.supportFragmentManager.findFragmentById(R.id.parafrag) is ContasPagas && lista().childCount == 2 }

        val cartoes = cartoes(lista())
        val formato = DateFormat.getDateInstance(DateFormat.SHORT)
        assertEquals(listOf("Agua", "Luz").map { inicio.getString(R.string.descricao2) + ": " + it }, cartoes.map { texto(it, R.id.titulo) })
        assertEquals(inicio.getString(R.string.databaixa) + ": " + formato.format(Date(pagamento)), texto(cartoes[0], R.id.pagamento))
        assertEquals(inicio.getString(R.string.vencimento2) + ": " + formato.format(Date(vencimento)), texto(cartoes[0], R.id.vencimento))
        // Both paid cards are green, although the first was due in the past.
        assertEquals(listOf(R.drawable.verde, R.drawable.verde), cartoes.map { shadowOf(it.background).createdFromResId })
        val total = inicio.findViewById<TextView>(R.id.total)!!
        // 10.5 + 20 = 30.5, in the default locale's currency format; it is polled because the
        // total may be set after the list.
        esperar { total.text.toString() == inicio.getString(R.string.total) + " " + NumberFormat.getCurrencyInstance().format(30.5) }

        // The list counts what it shows at each announced removal.
        val adaptador = lista().adapter!!
        val restantesAoRemover = mutableListOf<Int>()
        // Records the item count at each removal; [1] means exactly one removal was announced,
        // after the data already held one bill.
        adaptador.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                restantesAoRemover += adaptador.itemCount
            }
        })
        cartoes[0].findViewById<View>(R.id.menu)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Marking as paid is hidden for a bill that is already paid.
        assertFalse(popup.menu.findItem(R.id.baixa).isVisible)
        // The listener is called directly, as a tap on the item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.apagar))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast marks the end of the delete.
        esperar { ShadowToast.getTextOfLatestToast() == inicio.getString(R.string.opera) }
        assertEquals(listOf(1), restantesAoRemover)
        esperar { lista().childCount == 1 }
        assertEquals(inicio.getString(R.string.descricao2) + ": Luz", texto(lista().getChildAt(0), R.id.titulo))
        val restantes = JSONArray(servidor("recuperardadospagos.php"))
        assertEquals(1, restantes.length())
        assertEquals("Luz", restantes.getJSONObject(0).getString("titulo"))
    }
}
