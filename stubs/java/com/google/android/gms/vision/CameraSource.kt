/*
 * Stand-in for the camera of Google Play services' vision API (play-services-vision is not served,
 * and a camera is a device): only the members that LerCodigo calls. It shows no preview and makes
 * no frames of its own; frames reach a detector through Detector.receiveFrame.
 */
package com.google.android.gms.vision

import android.content.Context
import android.view.SurfaceHolder
import java.io.IOException

class CameraSource private constructor() {

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder): CameraSource = this

    fun stop() {}

    class Builder(context: Context, detector: Detector<*>?) {
        fun setRequestedPreviewSize(width: Int, height: Int) = this
        fun setFacing(facing: Int) = this
        fun setRequestedFps(fps: Float) = this
        fun setAutoFocusEnabled(enabled: Boolean) = this
        fun build() = CameraSource()
    }

    companion object {
        const val CAMERA_FACING_BACK = 0
    }
}
