/*
 * Runs a back-camera barcode scanner screen. The camera feeds frames to a barcode detector, whose
 * processor posts the first detected item to the UI thread, shows it, beeps and stores it in
 * CadastrarConta.pegarCodigo. Values of exactly 44 characters are reformatted before display:
 * those starting with "8" go through checksum, others through calculaLinha, and when calculaLinha
 * rejects them they are grouped by checksumNFe. The pararT flag, shared with a background
 * coroutine, blocks further handling for 10 seconds after a formatted result. Camera start depends
 * on the surface callback and the permission result, and onDestroy releases the camera, detector
 * and tone generator.
 */
package com.peltefen.paybill

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LerCodigo : AppCompatActivity() {
    /**
     * Gate for handling scans; it is set false only after a formatted result and set back to true
     * by a coroutine 10 seconds later, so it is written from two threads.
     */
    var pararT : Boolean? = true
    private var surfaceView: SurfaceView?= null
    private var cameraSource: CameraSource?= null
    private var barcodeDetector: BarcodeDetector? = null
    private val REQUEST_CAMERA_PERMISSION = 201
    private var toneGen1: ToneGenerator? = null
    private var barcodeData: String? = null
    private var barcodeText: TextView? = null
    private var bloco : LinearLayout?= null
    private var surfacea : ConstraintLayout?= null
    /**
     * Accumulator that checksumNFe appends to; the caller clears it after each use so the next
     * grouping starts empty.
     */
    private var NFeBarCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.surfacelayout)
        var btnOk = findViewById<Button>(R.id.paraOk)
        // The button only closes the screen; the value read is handed on through
        // CadastrarConta.pegarCodigo.
        btnOk.setOnClickListener {finish()}
        toneGen1 = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        surfaceView = findViewById(R.id.surface_view)
        barcodeText = findViewById(R.id.barcode_text)
        bloco = findViewById(R.id.bloco)
        // Must run after the views are looked up, because the setup dereferences surfaceView.
        initialiseDetectorsAndSources()
    }

    private fun initialiseDetectorsAndSources() {
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        // The camera source pushes its frames into barcodeDetector, so the processor set on the
        // detector below is what receives scan results.
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(30.0f)
            .setAutoFocusEnabled(true)
            .build()

        // The camera can only start once the surface exists. If permission is missing, it is
        // requested here and the preview starts from onRequestPermissionsResult once granted.
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            this@LerCodigo,
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {

                        cameraSource!!.start(holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@LerCodigo, arrayOf<String>(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Stops the preview when the surface goes away; surfaceCreated starts it again if
                // a new surface is created.
                cameraSource!!.stop()
            }
        })
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            // Called on the detector's thread rather than the UI thread, which is why view updates
            // are posted through barcodeText.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // When several items are found, only the first one (valueAt(0)) is used.
                if (barcodes.size() != 0) {
                    barcodeText!!.post(Runnable {
                        // Email barcodes are shown as their address whatever pararT holds, and
                        // they are not stored in pegarCodigo.
                        if (barcodes.valueAt(0).email != null) {
                            barcodeText!!.removeCallbacks(null)
                            barcodeData =
                                barcodes.valueAt(0).email.address
                            barcodeText!!.setText(barcodeData)
                            toneGen1!!.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
                        } else {
                            barcodeData = barcodes.valueAt(0).displayValue
                            // Only 44-character values are formatted. For example, a 44-digit code
                            // starting with "8" becomes four 11-digit blocks, each followed by "-d
                            // ", which gives 56 characters.
                            if (pararT!! && barcodeData!!.length == 44) {
                                var texto: String?
                                texto = if (barcodeData!!.startsWith("8")){
                                    checksum(barcodeData!!)
                                } else {
                                    calculaLinha(barcodeData!!)
                                }
                                // Only calculaLinha returns null, on a wrong digit count or a
                                // mismatched modulo11Banco digit. Such codes are grouped in fours
                                // by checksumNFe: 44 characters give eleven " xxxx" groups, 55
                                // characters in all.
                                if (texto == null) {
                                    texto = checksumNFe(barcodeData!!)
                                    NFeBarCode = ""

                                }

                                // 54, 55 and 56 are the lengths that calculaLinha, checksumNFe and
                                // checksum produce for a 44-character input.
                                if (texto!!.length == 56 || texto!!.length == 54|| texto!!.length == 55){
                                    // Pausa novas leituras por 10 segundos
                                    pararT = false
                                    GlobalScope.launch {
                                        delay(10000)
                                        pararT = true
                                    }
                                }
                                barcodeText!!.setText(texto)
                                toneGen1!!.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
                                bloco!!.visibility = View.VISIBLE
                                CadastrarConta.pegarCodigo = texto
                            }else {
                                // Any other value is shown unformatted, but it is still held back
                                // during the pause.
                                if (pararT!!) {
                                    barcodeText!!.setText(barcodeData)
                                    toneGen1!!.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
                                    bloco!!.visibility = View.VISIBLE
                                    CadastrarConta.pegarCodigo = barcodeData

                                }
                            }
                        }
                    })
                }
            }
        })
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array makes firstOrNull return null, so a cancelled request does
        // not start the camera.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource!!.start(surfaceView!!.holder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The non-null assertions rely on onCreate having built all three objects.
        cameraSource!!.release()
        barcodeDetector!!.release()
        toneGen1!!.release()
    }

    // Divide o código em blocos de 11 dígitos e anexa o dígito verificador (módulo 10) de cada bloco
    private fun checksum(texto: String): String {
        val tamanhoBloco = 11
        // For a 44-character code this gives ceil(44/11) = 4 blocks; a last block that doesn't
        // fill up is shorter.
        val blocos = Array(Math.ceil(texto.length / tamanhoBloco.toDouble()).toInt()) {
            val startIndex = it * tamanhoBloco
            val endIndex = (startIndex + tamanhoBloco).coerceAtMost(texto.length)
            texto.substring(startIndex, endIndex)
        }
        val resultado = blocos.map { bloco ->
            val soma = bloco.foldIndexed(0) { index, acc, char ->
                val valor = Character.getNumericValue(char)
                // A zero adds nothing anyway, and non-digit characters give negative values, so
                // they are skipped as well.
                if (valor <= 0) return@foldIndexed acc
                // Weights run 2,1,2,... from the left of each block. A doubled digit above 9 is
                // replaced by the sum of its digits, e.g. 7*2 = 14 becomes 5.
                val digitoMult = valor * if (index % 2 == 0) 2 else 1
                val digitoSum = if (index % 2 == 0 && digitoMult > 9) digitoMult.toString().map { Character.getNumericValue(it) }.sum() else digitoMult
                acc + digitoSum
            }
            // Example: block "12" sums to 1*2 + 2*1 = 4, which gives "6". A sum ending in 0 gives
            // "10", which is turned into "0" below.
            val digitoVerificador = (10 - soma % 10).toString()
            arrayOf(bloco, digitoVerificador)
        }
        var pegarNum = ""
        var textoFinal = ""
        for (idx in resultado) {
            pegarNum = idx[0]
            var digitoVerificador = idx[1]
            if (digitoVerificador == "10") {
                digitoVerificador = "0"
            }
            textoFinal += "$pegarNum-$digitoVerificador "
        }
        return textoFinal
    }
    // Agrupa o código em blocos de 4 caracteres separados por espaço
    private fun checksumNFe(texto: String): String {
        val tamanhoBloco = 4
        // A 44-character input gives ceil(44/4) = 11 groups.
        val blocos = Array(Math.ceil(texto.length / tamanhoBloco.toDouble()).toInt()) {
            val startIndex = it * tamanhoBloco
            val endIndex = (startIndex + tamanhoBloco).coerceAtMost(texto.length)
            texto.substring(startIndex, endIndex)
        }
        for (i in blocos.indices){
            NFeBarCode = "$NFeBarCode ${blocos[i]}"
        }
        return NFeBarCode
    }

    /**
     * Strips non-digits, then returns null unless exactly 44 digits remain and the digit at
     * position 4 matches modulo11Banco over the other 43. The output holds three dotted fields,
     * each followed by its modulo10 digit, then the check digit and the 14 digits at positions 5
     * to 18, all separated by spaces: 11+12+12+1+14 characters plus four spaces makes 54.
     */
    fun calculaLinha(barra: String): String? {
        val linha = barra.replace("[^0-9]".toRegex(), "")
        if (linha.length != 44) {
            return null
        }
        val parte1 = linha.substring(0, 4)
        val parte2 = linha.substring(19, 20)
        val parte3 = linha.substring(20, 24)
        // The first field joins positions 0-3 with position 19, then a dot, then positions 20-23.
        val p1 = "$parte1$parte2.$parte3"
        val p2 = linha.substring(24, 29) + "." + linha.substring(29, 34)
        val p3 = linha.substring(34, 39) + "." + linha.substring(39, 44)
        val dig = linha.substring(4, 5)
        val vencimento = linha.substring(5, 19)
        val digver = modulo11Banco(linha.substring(0, 4) + linha.substring(5, 44))
        val digvertrue = dig.toInt()
        if (digver != digvertrue) {
            return null
        }
        return p1 + modulo10(p1) + " " + p2 + modulo10(p2) + " " + p3 + modulo10(p3) + " " + dig + " " + vencimento
    }
    /**
     * Weights alternate 2,1 starting from the rightmost digit, and non-digits such as the dots are
     * stripped first. A product of 10 or more is reduced by 9, which equals the sum of its digits.
     * Example: "12" gives 2*2 + 1*1 = 5, so the result is 5; a total ending in 0 yields 0.
     */
    fun modulo10(numero: String): Int {
        var soma = 0
        var fator = 2
        val digitos = numero.replace("[^0-9]".toRegex(), "")
        var parcial: Int
        var i = digitos.length - 1
        while (i >= 0) {
            val parc = digitos.substring(i, i + 1)
            parcial = parc.toInt() * fator
            if (parcial >= 10) {
                parcial = parcial - 10 + 1
            }
            soma += parcial
            fator = if (fator == 2) 1 else 2
            i--
        }
        val retorno: Int = 10 - soma % 10
        return if (retorno == 10) 0 else retorno
    }
    /**
     * Weights cycle from 2 to 9 starting at the rightmost digit, then restart at 2. Eleven minus
     * the sum modulo 11 lies between 1 and 11. Values 10 and 11 first become 0, and 0 is then
     * returned as 1, so the result is always between 1 and 9.
     */
    fun modulo11Banco(numero: String): Int {
        val digitos = numero.replace("[^0-9]".toRegex(), "")
        var soma = 0
        var fator = 2
        var i = digitos.length - 1
        while (i >= 0) {
            val parcial = digitos.substring(i, i + 1)
            soma += parcial.toInt() * fator
            if (fator < 9) {
                fator += 1
            } else {
                fator = 2
            }
            i--
        }
        var digito = 11 - soma % 11
        if (digito > 9) {
            digito = 0
        }
        return if (digito == 0) 1 else digito
    }
}
