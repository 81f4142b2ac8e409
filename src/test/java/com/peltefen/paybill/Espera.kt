package com.peltefen.paybill

import android.os.Looper
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import java.util.Calendar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app answers the server on its own threads and posts the result to the main looper: runs that
 * looper, and its clock, until the condition holds, or fails after the timeout.
 */
fun esperar(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Advances Robolectric's clock by 50 ms and runs what is due, so posted delays elapse too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The deadline is wall time; the condition is tested first, so a success on the last pass
        // still counts.
        assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
        // Gives the app's own threads real time to reach the server and post their answer.
        Thread.sleep(50)
    }
}

/** Starts the app as the launcher does, from the manifest's launcher intent. */
fun iniciarApp(): ActivityController<Inicio> {
    val app = RuntimeEnvironment.getApplication()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // Fails if the manifest's launcher is no longer Inicio.
    assertEquals(Inicio::class.java.name, launcher.component!!.className)
    return Robolectric.buildActivity(Inicio::class.java, launcher).setup()
}

/** This device's code, the one the app sends as idcodigo. */
fun idcodigo(): String = PegarIdCodigo().codigo(RuntimeEnvironment.getApplication())

/** Calls a script of the server replacement directly, for this device; returns its answer. */
fun servidor(script: String, query: String = ""): String {
    // Every script is scoped by idcodigo; an empty query leaves a trailing "&".
    val url = "https://contas-server.example/dashboard/php/openfire/$script?idcodigo=${idcodigo()}&$query"
    return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
}

fun cartoes(lista: RecyclerView): List<View> = (0 until lista.childCount).map { lista.getChildAt(it) }

fun texto(view: View, id: Int): String = view.findViewById<TextView>(id)!!.text.toString()

/** Picks a day in a CalendarView as a tap on it would: through the listener the screen set. */
fun escolherDia(calendario: CalendarView, dia: Calendar) {
    // The framework keeps the listener in private fields of its delegate; renaming them there
    // breaks this.
    val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendario)
    val campo = delegate.javaClass.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }
    (campo.get(delegate) as CalendarView.OnDateChangeListener)
        .onSelectedDayChange(calendario, dia.get(Calendar.YEAR), dia.get(Calendar.MONTH), dia.get(Calendar.DAY_OF_MONTH))
}
