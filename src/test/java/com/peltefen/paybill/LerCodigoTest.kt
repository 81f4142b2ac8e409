/*
 * Tests the barcode reader screen without a camera. mostrar draws a code with ZXing, packs it as
 * an NV21 frame and feeds it to the reader's private BarcodeDetector, so the reader's own
 * processing and display run as they would on a real read. The read text is taken from
 * barcode_text. A read code is also kept in CadastrarConta.pegarCodigo, which the add screen picks
 * up when it resumes and which limparCodigo clears after each test. The tests cover the hand-off
 * to the add screen, the camera permission request, the formatting of 44-digit codes and the pause
 * after a bank-slip read.
 */
package com.peltefen.paybill

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LerCodigoTest {

    /**
     * A 44-digit bank-slip code used across the tests.
     */
    private val boleto = "00193373700000001000500940144816060680935031"

    @Before
    fun permitirCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    /** The read code outlives the reader, as CadastrarConta.onDestroy would clear it. */
    @After
    fun limparCodigo() {
        CadastrarConta.pegarCodigo = null
    }

    /** Shows the reader a code, as the camera hands its detector a frame (NV21, luminance first). */
    private fun mostrar(leitor: LerCodigo, texto: String, formato: BarcodeFormat = BarcodeFormat.ITF) {
        // The code as a bit matrix, true where a module is dark.
        val matriz = MultiFormatWriter().encode(texto, formato, 640, 160)
        // NV21 holds width*height luminance bytes followed by half as many chroma bytes, and 128
        // is neutral chroma. For 640 x 160 that is 102400 + 51200 = 153600 bytes.
        val nv21 = ByteArray(matriz.width * matriz.height * 3 / 2) { 128.toByte() }
        for (y in 0 until matriz.height) for (x in 0 until matriz.width) {
            // Dark modules become luminance 0 and light ones 255.
            nv21[y * matriz.width + x] = if (matriz.get(x, y)) 0 else 255.toByte()
        }
        val frame = Frame.Builder().setImageData(ByteBuffer.wrap(nv21), matriz.width, matriz.height, ImageFormat.NV21).build()
        // The detector is private, so reflection reaches it.
        val detector = LerCodigo::class.java.getDeclaredField("barcodeDetector").apply { isAccessible = true }.get(leitor) as BarcodeDetector
        detector.receiveFrame(frame)
        // Runs whatever the detector posted to the main looper before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lido(leitor: LerCodigo) = leitor.findViewById<TextView>(R.id.barcode_text)!!.text.toString()

    private fun leitor() = Robolectric.buildActivity(LerCodigo::class.java).setup().get()

    @Test
    fun bankSlipReadFillsTheCodeFieldOfTheAddScreen() {
        val cadastro = Robolectric.buildActivity(CadastrarConta::class.java).setup()
        // The add screen's read button starts the reader; its intent is reused below.
        cadastro.get().findViewById<Button>(R.id.lercodigo)!!.performClick()
        val pedido = shadowOf(cadastro.get()).nextStartedActivity
        // Paused here and resumed once the reader is gone, when the code field must show the read
        // line.
        cadastro.pause()
        val leitorController = Robolectric.buildActivity(LerCodigo::class.java, pedido).setup()
        val leitor = leitorController.get()

        mostrar(leitor, boleto)
        // The 44 digits shown as a 54-character line with spaces and dots.
        val linha = "00190.50095 40144.816069 06809.350314 3 37370000000100"
        assertEquals(linha, lido(leitor))
        // The result block shows with the line, and paraOk ends the reader.
        assertEquals(View.VISIBLE, leitor.findViewById<View>(R.id.bloco)!!.visibility)
        leitor.findViewById<Button>(R.id.paraOk)!!.performClick()
        assertTrue(leitor.isFinishing)
        leitorController.pause().stop().destroy()

        cadastro.resume()
        assertEquals(linha, cadastro.get().findViewById<TextView>(R.id.codigo)!!.text.toString())
    }

    @Test
    fun cameraStartsWhenThePermissionItAskedForIsGranted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.denyPermissions(Manifest.permission.CAMERA)
        val leitor = leitor()
        val superficie = leitor.findViewById<SurfaceView>(R.id.surface_view)!!
        // Surface creation is what makes the reader ask for the camera; the fake holder's
        // callbacks are called by hand.
        shadowOf(superficie).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(superficie.holder) }
        val pedido = shadowOf(leitor).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), pedido.requestedPermissions.toList())

        // The camera source's private preview stays null until the camera is started on a surface.
        val camera = LerCodigo::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }.get(leitor)
        fun superficieDaCamera() = CameraSource::class.java.getDeclaredField("preview").apply { isAccessible = true }.get(camera)
        assertNull(superficieDaCamera())
        app.grantPermissions(Manifest.permission.CAMERA)
        // Granting makes the reader start the camera on its own surface.
        leitor.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertSame(superficie.holder, superficieDaCamera())
    }

    @Test
    fun fortyFourDigitCodesAreFormattedByKind() {
        // Only the character at index 4 changes, so the expected text holds the same digits in
        // 4-character groups.
        val errado = boleto.replaceRange(4, 5, "4")
        val casos = mapOf(
            // A check digit that does not match: 4-character groups.
            errado to " 0019 4373 7000 0000 1000 5009 4014 4816 0606 8093 5031",
            // A code starting with 8: four blocks of 11, each with its mod-10 digit.
            "83640000001331201380008128846271108013805855" to "83640000001-1 33120138000-2 81288462711-6 08013805855-9 "
        )
        // A fresh reader for each case, as a bank-slip read pauses later reads.
        for ((codigo, esperado) in casos) {
            val leitor = leitor()
            mostrar(leitor, codigo)
            assertEquals(esperado, lido(leitor))
        }
    }

    @Test
    fun otherCodesShowAsReadAndReadsDuringThePauseAreIgnored() {
        val leitor = leitor()
        // Fourteen digits is not 44, so the code shows as read.
        mostrar(leitor, "12345678901234")
        assertEquals("12345678901234", lido(leitor))
        // The mailto QR code shows its address without the scheme, yet pegarCodigo keeps the
        // earlier numeric read.
        mostrar(leitor, "mailto:contas@mail.example", BarcodeFormat.QR_CODE)
        assertEquals("contas@mail.example", lido(leitor))
        assertEquals("12345678901234", CadastrarConta.pegarCodigo)

        // A bank-slip read starts the pause, and the two reads that follow leave the text
        // unchanged.
        mostrar(leitor, boleto)
        val linha = lido(leitor)
        assertEquals(54, linha.length)
        mostrar(leitor, "12345678901234")
        mostrar(leitor, "83640000001331201380008128846271108013805855")
        assertEquals(linha, lido(leitor))
    }
}
