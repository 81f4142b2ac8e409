/*
 * Replacement for Google Play services' vision BarcodeDetector (not served here): decodes each frame
 * with ZXing (com.google.zxing:core) and reports what it finds as a Barcode. It reads every format
 * that ZXing knows; ALL_FORMATS is the only choice the app makes.
 */
package com.google.android.gms.vision.barcode

import android.content.Context
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer

class BarcodeDetector private constructor() : Detector<Barcode>() {

    override fun detect(frame: Frame): SparseArray<Barcode> {
        val found = SparseArray<Barcode>()
        val luminance = ByteArray(frame.width * frame.height)
        frame.grayscaleImageData.duplicate().apply { rewind() }.get(luminance)
        val source = PlanarYUVLuminanceSource(luminance, frame.width, frame.height, 0, 0, frame.width, frame.height, false)
        try {
            val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
            val barcode = Barcode()
            barcode.rawValue = result.text
            barcode.displayValue = result.text
            val parsed = ResultParser.parseResult(result)
            if (parsed is EmailAddressParsedResult && !parsed.tos.isNullOrEmpty()) {
                barcode.email = Barcode.Email().apply { address = parsed.tos[0] }
            }
            // At most one code per frame, always under key 0; the real detector can report several
            // in one frame.
            found.append(0, barcode)
        } catch (e: NotFoundException) {
            // Nothing readable in this frame.
        }
        return found
    }

    class Builder(context: Context) {
        fun setBarcodeFormats(formats: Int) = this
        fun build() = BarcodeDetector()
    }
}
