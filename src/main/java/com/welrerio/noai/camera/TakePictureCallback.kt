/*
 * Bridges CameraX's capture callback to a suspended coroutine. On success the proxy is turned into
 * JPEG bytes, decoded through the logger's measure call under the label "decode jpeg", cropped to
 * the proxy's cropRect and resumed as the result. Capture errors resume the coroutine with the
 * original ImageCaptureException.
 */
package com.welrerio.noai.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import camera.CameraController
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.CaptureLogger

internal class TakePictureCallback(
    private val continuation: CancellableContinuation<Bitmap>,
    private val manager: CameraController
) :
    ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        try {
            val jpeg = manager.imageProxyToBytes(image)
            // If decoding yields null, the !! throws a NullPointerException, which the catch below
            // wraps.
            val fullImage = manager.logger.measure("decode jpeg", BitmapDecoder(jpeg))!!
            val cropped = manager.cropBitmap(fullImage, image.cropRect)
            continuation.resume(cropped)
        } catch (cause: Throwable) {
            // Passed on as an AssertionError, the failure captureBitmap turns into null.
            continuation.resumeWithException(cause as? AssertionError ?: AssertionError(cause))
        }
    }

    override fun onError(error: ImageCaptureException) {
        // Unlike decode failures, capture errors pass through unwrapped.
        continuation.resumeWithException(error)
    }

    /**
     * Ignores the logger argument and only decodes the whole byte array.
     */
    class BitmapDecoder(private val jpeg: ByteArray) : (CaptureLogger) -> Bitmap? {
        override fun invoke(logger: CaptureLogger): Bitmap? {
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        }
    }
}
