/*
 * Drives the add-bill screen under Robolectric against the server that servidor calls directly.
 * Each test fills the form through its views and presses save through salvar. It then waits with
 * esperar for the answer the app posts back to the main looper, and checks both the dialog shown
 * and what the server stored. The tests cover a full save started from the home screen's add
 * button, the order in which empty fields are named, a bill the server refuses, and a save that
 * completes after the screen has closed.
 */
package com.peltefen.paybill

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.CalendarView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltefen.paybill.fragmentos.ContasParaPagar
import java.util.Calendar
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CadastrarContaTest {

    /**
     * Only valid after a dialog was shown; on null the cast throws.
     */
    private fun dialogo(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun mensagem(): String = shadowOf(dialogo()).message.toString()

    private fun salvar(tela: CadastrarConta) {
        // Clearing the shadow's record first means any dialog found afterwards was raised by this
        // click, which the waits on getLatestAlertDialog rely on.
        ShadowAlertDialog.reset()
        tela.findViewById<Button>(R.id.salvar)!!.performClick()
    }

    private fun preencher(tela: CadastrarConta, id: Int, valor: String) = tela.findViewById<TextView>(id)!!.setText(valor)

    /**
     * Keeps the current time of day; a caller comparing with the stored due date zeroes it itself,
     * as the first test does.
     */
    private fun emDias(dias: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dias) }

    @Test
    fun savedBillReachesTheServerAndTheListReloadsWhenShownAgain() {
        val inicioController = iniciarApp()
        val inicio = inicioController.get()
        inicio.findViewById<android.view.View>(R.id.add)!!.performClick()
        // The intent the add button started, replayed so the add screen opens as it would from
        // home.
        val pedido = shadowOf(inicio).nextStartedActivity
        // Home is paused and stopped here so that restart().resume() later goes through the path
        // that reloads its list.
        inicioController.pause().stop()
        val controller = Robolectric.buildActivity(CadastrarConta::class.java, pedido).setup()
        val tela = controller.get()

        preencher(tela, R.id.codigo, "34191.79001 01043.510047")
        // Brazilian notation: the server must receive 1234.56, with the thousands dot dropped and
        // the comma turned into the decimal point.
        preencher(tela, R.id.valor, "1.234,56")
        val dia = emDias(10)
        escolherDia(tela.findViewById<CalendarView>(R.id.calendarView)!!, dia)
        preencher(tela, R.id.descricao, "Aluguel")
        salvar(tela)
        esperar { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(tela.getString(R.string.comsucesoa), mensagem())

        val bill = JSONArray(servidor("recuperardadosapagar.php")).getJSONObject(0)
        assertEquals("1234.56", bill.getString("valor"))
        assertEquals("34191.79001 01043.510047", bill.getString("codigoboleto"))
        assertEquals("Aluguel", bill.getString("titulo"))
        // The stored due date is midnight of the picked day in local time, so hour to millisecond
        // are zeroed before the epoch millis are compared.
        dia.set(Calendar.HOUR_OF_DAY, 0); dia.set(Calendar.MINUTE, 0); dia.set(Calendar.SECOND, 0); dia.set(Calendar.MILLISECOND, 0)
        assertEquals(dia.timeInMillis.toString(), bill.getString("vencimento"))

        // The dialog's negative button must empty all four fields, due date included.
        dialogo().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        esperar { listOf(R.id.codigo, R.id.valor, R.id.vencimento, R.id.descricao).all { texto(tela.window.decorView, it) == "" } }

        controller.pause().stop().destroy()
        inicioController.restart().resume()
        val lista = inicio.findViewById<RecyclerView>(R.id.recycle)!!
        esperar { lista.childCount == 1 }
        assertEquals(inicio.getString(R.string.descricao2) + ": Aluguel", texto(lista.getChildAt(0), R.id.titulo))
    }

    @Test
    fun firstEmptyFieldIsNamedAndValueWithOneDecimalDigitIsSent() {
        val tela = Robolectric.buildActivity(CadastrarConta::class.java).setup().get()
        val campos = listOf(
            R.id.codigo to R.string.localcodigo, R.id.valor to R.string.localvalor,
            R.id.vencimento to R.string.localvencimento, R.id.descricao to R.string.localdescricao
        )
        // Each pass saves while the current field is still empty, so the dialog must name that
        // field, and then fills it. The same "12,5" goes into code, value and description.
        for ((campo, aviso) in campos) {
            salvar(tela)
            assertEquals(tela.getString(aviso), mensagem())
            if (campo == R.id.vencimento) escolherDia(tela.findViewById(R.id.calendarView)!!, emDias(1)) else preencher(tela, campo, "12,5")
        }
        // With all four fields set, the save goes through and "12,5" arrives as 12.5.
        salvar(tela)
        esperar { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(tela.getString(R.string.comsucesoa), mensagem())
        assertEquals("12.5", JSONArray(servidor("recuperardadosapagar.php")).getJSONObject(0).getString("valor"))
    }

    @Test
    fun refusedBillShowsTheErrorDialogAndKeepsTheForm() {
        val tela = Robolectric.buildActivity(CadastrarConta::class.java).setup().get()
        preencher(tela, R.id.codigo, "123")
        preencher(tela, R.id.valor, "10")
        // A due date shown without a day picked in the calendar goes out as "null", which the
        // server refuses.
        preencher(tela, R.id.vencimento, "01/01/30")
        preencher(tela, R.id.descricao, "Gas")
        salvar(tela)
        esperar { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(tela.getString(R.string.error263), mensagem())
        assertEquals("123", tela.findViewById<TextView>(R.id.codigo)!!.text.toString())
        assertEquals("[]", servidor("recuperardadosapagar.php"))
    }

    @Test
    fun billSavedAfterTheScreenClosedShowsNoDialogAndStillReloadsTheList() {
        val tela = Robolectric.buildActivity(CadastrarConta::class.java).setup().get()
        preencher(tela, R.id.codigo, "123")
        preencher(tela, R.id.valor, "10")
        escolherDia(tela.findViewById(R.id.calendarView)!!, emDias(1))
        preencher(tela, R.id.descricao, "Gas")
        // The flag is a shared static that survives between tests, so it is set false first and
        // reset at the end.
        ContasParaPagar.addBoleto = false
        salvar(tela)
        // Finishing right after the click means the server's answer arrives with no screen left.
        // It must still raise the flag and show no dialog.
        tela.finish()
        esperar { ContasParaPagar.addBoleto == true }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        ContasParaPagar.addBoleto = false
    }
}
