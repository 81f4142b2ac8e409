/*
 * Replacement for the detector side of Google Play services' vision API (not served here): a frame
 * handed to receiveFrame, as a camera hands each of its frames, is run through detect and what is
 * found goes to the processor that was set.
 */
package com.google.android.gms.vision

import android.util.SparseArray
import java.nio.ByteBuffer

abstract class Detector<T> {
    private var processor: Processor<T>? = null

    abstract fun detect(frame: Frame): SparseArray<T>

    fun setProcessor(processor: Processor<T>) {
        this.processor = processor
    }

    fun receiveFrame(frame: Frame) {
        processor?.receiveDetections(Detections(detect(frame)))
    }

    fun release() {
        processor?.release()
        processor = null
    }

    interface Processor<T> {
        fun release()
        fun receiveDetections(detections: Detections<T>)
    }

    class Detections<T>(val detectedItems: SparseArray<T>)
}

/** A camera frame: its image data starts with the luminance plane (NV21, YV12 and NV16 all do). */
class Frame private constructor(val grayscaleImageData: ByteBuffer, val width: Int, val height: Int) {
    class Builder {
        private var data: ByteBuffer? = null
        private var width = 0
        private var height = 0

        /**
         * Ignores format; the real builder rejects any but NV16, NV21 and YV12.
         */
        fun setImageData(data: ByteBuffer, width: Int, height: Int, format: Int) = apply {
            this.data = data
            this.width = width
            this.height = height
        }

        fun build() = Frame(data!!, width, height)
    }
}
