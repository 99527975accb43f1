/*
 * Defines the contract of a camera-driven card scanner. It covers binding a preview to a
 * lifecycle, capturing single or auto-captured bitmaps, focusing, the torch, switching scan modes
 * and observing detection results. Failures reach callers in several forms: as a Result from
 * binding, as Boolean emissions on the error flow, and as CameraError subclasses that each wrap an
 * underlying cause.
 */
package com.welrerio.noai

import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.segmentation.CaptureResult
import app.segmentation.DetectionResult
import app.segmentation.ScanMode
import kotlinx.coroutines.flow.SharedFlow

interface Noai {
    @MainThread
    fun release()
    fun reset()
    suspend fun takePicture(): CaptureResult
    suspend fun takePictureWithOptions(option: CaptureResult.AutoCapture): List<Bitmap>
    fun applyState(mode: ScanMode)
    /**
     * Each emission pairs the active scan mode with the detection result produced under it.
     */
    fun observeState(): Flow<Pair<ScanMode, DetectionResult>>
    suspend fun autoFocusAt(x: Float, y: Float)
    fun enableTorch(enabled: Boolean)
    /**
     * Returns failures as a Result value instead of throwing from the suspend call.
     */
    suspend fun bindToLifecycle(view: PreviewView, owner: LifecycleOwner): Result<Unit>
    @MainThread
    fun startPreview()
    fun shutdown()
    fun getErrorFlow(): SharedFlow<Boolean>
    /** The detector settings; applyState changes detectionMode. */
    val config: Config

    interface Config {
        val detectionMode: ScanMode
    }
    /**
     * Sealed, so a when over these six wrapper kinds can be exhaustive, and every kind requires a
     * cause.
     */
    sealed class CameraError(cause: Throwable) : Exception(cause) {
        class NotSupportedCameraError(cause: Throwable) : CameraError(cause)
        class InitializationFailedError(cause: Throwable) : CameraError(cause)
        class AutoFocusError(cause: Throwable) : CameraError(cause)
        class ViewNotAttachedError(cause: Throwable) : CameraError(cause)
        class UseCaseBindError(cause: Throwable) : CameraError(cause)
        class UnknownError(cause: Throwable) : CameraError(cause)
    }
}
