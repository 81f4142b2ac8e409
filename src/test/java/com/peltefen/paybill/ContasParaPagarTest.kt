/*
 * Checks the to-pay list that the home screen opens with. Bills are stored straight on the server
 * through cadastrar, then iniciarApp launches the app and esperar waits for the cards. Their
 * titles, backgrounds, value, code, due date and total are compared with what the app formats. The
 * menu helper drives a card's popup menu and its confirmation dialog, covering copy, delete and
 * mark as paid. Other tests check that a bill seen once still shows after the server drops it, and
 * that a paid bill moves to the paid list.
 */
package com.peltefen.paybill

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import com.peltefen.paybill.fragmentos.ContasPagas
import me.ibrahimsn.lib.SmoothBottomBar
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ContasParaPagarTest {

    /**
     * One day in milliseconds.
     */
    private val dia = 86400000L

    /**
     * Sends the fields as a query string, so a %20 in the code reaches the server as a space; the
     * answer must be OKAY.
     */
    private fun cadastrar(titulo: String, valor: String, vencimento: Long, codigo: String = "123") =
        assertEquals("OKAY", servidor("contasapagar.php", "vencimento=$vencimento&codigoboleto=$codigo&valor=$valor&titulo=$titulo"))

    /**
     * The drawable resource the card's background was created from.
     */
    private fun fundo(cartao: View) = shadowOf(cartao.background).createdFromResId

    private fun lista(inicio: Inicio) = inicio.findViewById<RecyclerView>(R.id.recycle)!!

    /** Opens a card's menu and picks an item, as a tap on it would; then confirms its dialog, if any. */
    private fun menu(cartao: View, item: Int, confirmar: Boolean = true): PopupMenu {
        // Cleared so that the dialog confirmed below is the one this pick raised.
        ShadowAlertDialog.reset()
        cartao.findViewById<View>(R.id.menu)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        // Copy raises no dialog, so its caller passes confirmar = false.
        if (confirmar) (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return popup
    }

    @Test
    fun billsToPayShowTheServersBillsColouredByDueDateWithTheirTotal() {
        val agora = System.currentTimeMillis()
        // Due yesterday, in two days and in ten days, so the cards must be red, yellow and white
        // in that order.
        cadastrar("Agua", "10.5", agora - dia)
        cadastrar("Luz", "20", agora + 2 * dia)
        cadastrar("Internet", "30.25", agora + 10 * dia, "836%202000-0001.5")
        val inicio = iniciarApp().get()
        val lista = lista(inicio)
        esperar { lista.childCount == 3 }
        val cartoes = cartoes(lista)
        assertEquals(listOf("Agua", "Luz", "Internet").map { inicio.getString(R.string.descricao2) + ": " + it }, cartoes.map { texto(it, R.id.titulo) })
        assertEquals(listOf(R.drawable.vermelho, R.drawable.amarelo, R.drawable.branco2), cartoes.map { fundo(it) })
        val moeda = NumberFormat.getCurrencyInstance()
        // 30.25 in the default locale's currency format.
        assertEquals(inicio.getString(R.string.valor2) + ": " + moeda.format(30.25), texto(cartoes[2], R.id.valor))
        // The code was sent with %20, so the card shows a space.
        assertEquals(inicio.getString(R.string.inserir2) + ": 836 2000-0001.5", texto(cartoes[2], R.id.codigo))
        val vence = DateFormat.getDateInstance(DateFormat.SHORT).format(Date(agora + 10 * dia))
        assertEquals(inicio.getString(R.string.vencimento2) + ": " + vence, texto(cartoes[2], R.id.vencimento))
        val total = inicio.findViewById<TextView>(R.id.total)!!
        // 10.5 + 20 + 30.25 = 60.75.
        esperar { total.text.toString() == inicio.getString(R.string.total) + " " + moeda.format(60.75) }
    }

    @Test
    fun cachedBillsShowWhenTheServerHasNone() {
        cadastrar("Agua", "10.5", System.currentTimeMillis())
        val primeira = lista(iniciarApp().get())
        esperar { primeira.childCount == 1 }
        val id = JSONArray(servidor("recuperardadosapagar.php")).getJSONObject(0).getInt("id")
        // Deleted on the server directly, so the next launch gets an empty answer.
        assertEquals("OKAY", servidor("apagardecontasapagar.php", "id=$id"))

        // The second launch must still show the bill from the first and hide the empty-list view.
        val inicio = iniciarApp().get()
        val lista = lista(inicio)
        esperar { lista.childCount == 1 }
        assertEquals(inicio.getString(R.string.descricao2) + ": Agua", texto(lista.getChildAt(0), R.id.titulo))
        assertEquals(View.GONE, inicio.findViewById<View>(R.id.vazio)!!.visibility)
    }

    @Test
    fun menuCopiesTheBareCodeAndDeletesTheBill() {
        cadastrar("Agua", "10.5", System.currentTimeMillis(), "836%202000-0001.5")
        val inicio = iniciarApp().get()
        val lista = lista(inicio)
        esperar { lista.childCount == 1 }

        menu(lista.getChildAt(0), R.id.copiar, confirmar = false)
        val clipboard = inicio.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only digits are copied: "836 2000-0001.5" loses its space, dash and dot.
        assertEquals("836200000015", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(inicio.getString(R.string.copycode), ShadowToast.getTextOfLatestToast())

        menu(lista.getChildAt(0), R.id.apagar)
        esperar { ShadowToast.getTextOfLatestToast() == inicio.getString(R.string.opera) }
        assertEquals("[]", servidor("recuperardadosapagar.php"))
        val vazio = inicio.findViewById<View>(R.id.vazio)!!
        // With the last bill gone, the empty-list view shows and no card remains.
        esperar { vazio.visibility == View.VISIBLE && lista.childCount == 0 }
    }

    @Test
    fun markAsPaidMovesTheBillToThePaidListWithTodaysDate() {
        // Due tomorrow.
        cadastrar("Luz", "20", System.currentTimeMillis() + dia)
        val inicio = iniciarApp().get()
        val barra = inicio.findViewById<SmoothBottomBar>(R.id.customBottomBar)!!
        // The paid list is shown once before, so showing it again must reload it.
        barra.getChildAt(1).performClick()
        esperar { inicio.supportFragmentManager.findFragmentById(R.id.parafrag) is ContasPagas }
        // Bottom bar child 2 returns to the to-pay list.
        barra.getChildAt(2).performClick()
        esperar { lista(inicio).childCount == 1 }
        val lista = lista(inicio)

        menu(lista.getChildAt(0), R.id.baixa)
        esperar { ShadowToast.getTextOfLatestToast() == inicio.getString(R.string.opera) }
        // The move is polled for, not assumed done when the toast shows.
        esperar { servidor("recuperardadosapagar.php") == "[]" }
        val pago = JSONArray(servidor("recuperardadospagos.php")).getJSONObject(0)
        assertEquals("Luz", pago.getString("titulo"))

        barra.getChildAt(1).performClick()
        esperar { inicio.supportFragmentManager.findFragmentById(R.id.parafrag) is ContasPagas && lista(inicio).childCount == 1 }
        val pagos = lista(inicio)
        // Marking as paid stamps today's date, in the same short format the card uses.
        val hoje = DateFormat.getDateInstance(DateFormat.SHORT).format(Date())
        assertEquals(inicio.getString(R.string.databaixa) + ": " + hoje, texto(pagos.getChildAt(0), R.id.pagamento))
        assertTrue(texto(pagos.getChildAt(0), R.id.titulo).endsWith("Luz"))
    }
}
