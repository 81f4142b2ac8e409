package com.peltefen.paybill

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The app answers the server on its own threads and posts the result to the main looper: runs that
 * looper until the condition holds, or fails after the timeout.
 */
fun esperar(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
        Thread.sleep(50)
    }
}
