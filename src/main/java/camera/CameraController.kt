/*
 * Sets up CameraX preview, still capture and frame analysis for a PreviewView, binds them as one
 * use case group to a lifecycle, and offers tap-to-focus and single-shot bitmap capture.
 * startCamera must run first: it stores the PreviewView, then runs one step on the default
 * dispatcher and one on the main thread that yields the result. bindUseCases reads the view and
 * fills the camera and use case fields that focusAt and takePicture use later. A capture suspends
 * on a continuation kept in pendingCapture, and captureBitmap declines a new capture while that
 * continuation is still active. Helpers turn JPEG image proxies into bytes and crop bitmaps to
 * their own bounds.
 */
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaActionSound
import android.util.Size
import androidx.annotation.UiThread
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.welrerio.noai.Noai
import com.welrerio.noai.camera.CameraLifecycle
import com.welrerio.noai.camera.TakePictureCallback
import com.welrerio.noai.utils.ResourceManager
import app.detection.BizCardDetector
import app.segmentation.Size2
import noai.capture.CaptureStateHolder
import logging.LogSink
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class CameraController(
    internal val context: Context,
    internal val noaiDetection: CaptureStateHolder,
    internal val logger: LogSink,
    internal val switchableBizCardDetector: BizCardDetector,
) {
    internal lateinit var camera: Camera
    internal lateinit var imageCaptureUseCase: ImageCapture
    internal lateinit var imageAnalysisUseCase: ImageAnalysis
    internal lateinit var cameraLifecycle: CameraLifecycle
    private lateinit var previewView: PreviewView
    internal lateinit var resourceManager: ResourceManager
    /**
     * Continuation of the capture in progress; it is set just before the request is issued and is
     * handed to the callback that resumes it.
     */
    private var pendingCapture: CancellableContinuation<Bitmap?>? = null

    internal val shutterSound = MediaActionSound()
    internal val executor = Executors.newSingleThreadExecutor()
    /**
     * Side length of the square target size for analysis frames; CameraX falls back to the closest
     * higher size when 576x576 is not offered.
     */
    private val analysisResolution = 576

    /**
     * previewView and cameraLifecycle must be set before this runs, since both are read here and
     * an unset lateinit field throws.
     */
    @ExperimentalCamera2Interop
    internal fun bindUseCases(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        targetRotation: Int,
    ) {
        val previewResolutionSelector =
            ResolutionSelector.Builder()
                .setAllowedResolutionMode(ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION)
                .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                .build()
        val preview =
            Preview.Builder()
                .setTargetRotation(targetRotation)
                .setResolutionSelector(previewResolutionSelector)
                .build().also { it.setSurfaceProvider(previewView.surfaceProvider) }

        // Capture sizes are reordered by SizeAreaComparator before selection, and still quality is
        // favored over frame rate, unlike the preview and analysis selectors.
        val captureResolutionSelector =
            ResolutionSelector.Builder()
                .setResolutionFilter(ResolutionFilter { sizes, _ -> sizes.sortedWith(SizeAreaComparator()) })
                .setAllowedResolutionMode(ResolutionSelector.PREFER_HIGHER_RESOLUTION_OVER_CAPTURE_RATE)
                .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                .build()
        imageCaptureUseCase =
            ImageCapture.Builder()
                .setTargetRotation(targetRotation)
                .setResolutionSelector(captureResolutionSelector)
                .build()

        val targetResolution = Size(analysisResolution, analysisResolution)
        val resolutionSelector =
            ResolutionSelector.Builder()
                .setAllowedResolutionMode(ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION)
                .setResolutionStrategy(
                    ResolutionStrategy(
                        targetResolution,
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER,
                    ),
                )
                .build()

        // Keeping only the latest frame drops frames the analyzer is too slow to take, so analysis
        // never queues behind the live camera.
        imageAnalysisUseCase =
            ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetRotation(targetRotation)
                .setResolutionSelector(resolutionSelector)
                .build()

        // Bind use cases to camera
        val viewPort =
            checkNotNull(previewView.viewPort) { "ViewPort could not be found." }
        // Sharing the preview's viewport across the group crops all three outputs to the same
        // visible field; the checkNotNull above throws IllegalStateException when the view has no
        // viewport yet.
        val useCaseGroup =
            UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageCaptureUseCase)
                .addUseCase(imageAnalysisUseCase)
                .setViewPort(viewPort)
                .build()
        // Releases whatever was bound before, so repeated starts do not stack use cases on the
        // provider.
        cameraProvider.unbindAll()
        camera =
            cameraProvider.bindToLifecycle(
                cameraLifecycle,
                cameraSelector,
                useCaseGroup,
            )
    }

    @ExperimentalCamera2Interop
    suspend fun startCamera(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    ): Result<Size2> {
        // Must be assigned before the bind steps, since bindUseCases and focusAt read this field.
        this.previewView = previewView

        withContext(Dispatchers.Default, BindPrepareLambda(this@CameraController))

        return withContext(Dispatchers.Main, BindCameraLambda(this@CameraController, lifecycleOwner, previewView))
    }

    @UiThread
    suspend fun focusAt(
        x: Float,
        y: Float,
    ): Result<Boolean> {
        val meteringPoint = previewView.meteringPointFactory.createPoint(x, y)

        val result =
            try {
                val action =
                    FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF)
                        .build()
                Result.success(camera.cameraControl.startFocusAndMetering(action).await().isFocusSuccessful)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        // Throwing inside recoverCatching wraps the mapped error in a new failure, so a canceled
        // focus request reaches callers as AutoFocusError and an IllegalStateException as
        // NotSupportedCameraError.
        return result.recoverCatching { e ->
            when (e) {
                is CameraControl.OperationCanceledException -> {
                    throw Noai.CameraError.AutoFocusError(Exception(e))
                }

                is IllegalStateException -> {
                    throw Noai.CameraError.NotSupportedCameraError(Exception(e))
                }

                else -> {
                    throw Noai.CameraError.UnknownError(Exception(e))
                }
            }
        }
    }

    private suspend fun takePicture(): Bitmap? {
        run {
            // The IO step is skipped in silent and vibrate ringer modes; return@run leaves only
            // the run block, so the capture below proceeds in every mode.
            val ringerMode =
                (context.getSystemService(
                    Context.AUDIO_SERVICE,
                ) as AudioManager).ringerMode
            val isSilent = ringerMode == AudioManager.RINGER_MODE_SILENT
            if (isSilent) return@run

            val isVibrate = ringerMode == AudioManager.RINGER_MODE_VIBRATE
            if (isVibrate) return@run
            withContext(Dispatchers.IO, TakePictureLambda(this@CameraController))
        }
        // Suspends until TakePictureCallback resumes the continuation; the callback runs on the
        // main executor.
        return suspendCancellableCoroutine { c ->
            pendingCapture = c
            imageCaptureUseCase.takePicture(
                ContextCompat.getMainExecutor(context),
                TakePictureCallback(c, this@CameraController),
            )
        }
    }

    suspend fun captureBitmap(): Bitmap? =
        when {
            (pendingCapture?.isActive == true) -> {
                null
            }

            else -> {
                try {
                    takePicture()
                } catch (e: ImageCaptureException) {
                    null
                } catch (e: AssertionError) {
                    null
                }
            }
        }

    internal fun imageProxyToBytes(image: ImageProxy): ByteArray {
        // Checked only when JVM assertions are enabled; a JPEG proxy carries the encoded image in
        // one plane, which single() requires.
        assert(image.format == ImageFormat.JPEG)
        // use closes the proxy once the bytes are copied, even if copying throws.
        image.use {
            // Rewinding sets the position to zero, so remaining() covers the whole buffer up to
            // its limit.
            return it.planes.single().buffer
                .apply { rewind() }
                .let { byteBuffer -> ByteArray(byteBuffer.remaining()).apply { byteBuffer.get(this) } }
        }
    }

    internal fun cropBitmap(
        bitmap: Bitmap,
        croppedRect: Rect,
    ): Bitmap {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        var left = croppedRect.left
        var top = croppedRect.top
        var right = croppedRect.right
        var bottom = croppedRect.bottom

        // Each edge is clamped to the bitmap: for a 100x80 bitmap and rect (-10, 5, 120, 90), the
        // crop becomes (0, 5, 100, 80), a 100x75 region.
        if (croppedRect.left < 0) {
            left = 0
        }
        if (croppedRect.top < 0) {
            top = 0
        }
        if (croppedRect.right > imageWidth) {
            right = imageWidth
        }
        if (croppedRect.bottom > imageHeight) {
            bottom = imageHeight
        }

        val validRect = android.graphics.Rect(left, top, right, bottom)

        return Bitmap.createBitmap(
            bitmap,
            validRect.left,
            validRect.top,
            validRect.width(),
            validRect.height(),
        )
    }
}
