/*
 * Implements the camera interface by delegating to the camera controller, business-card detector,
 * capture session and size holder that NoaiFactory passes in, plus the shared detection flow.
 * Binding the camera stores the resulting picture size in the size holder that the factory also
 * hands to the detector. Detection pairs arrive through the shared flow, and observeState drops
 * those without a result. startPreview and release drive the camera lifecycle with ON_START and
 * ON_STOP on the main thread. The other methods call straight into camera control, the detector or
 * the capture session.
 */
package noai.camera

import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.TorchState
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.detection.BizCardDetector
import app.detection.PostSource
import camera.CameraController
import camera.FrameAnalyzer
import com.welrerio.noai.Noai
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import noai.capture.CaptureSession
import noai.capture.TakePictureCoroutine
import noai.logging.CaptureLogger
import app.segmentation.CaptureResult
import app.segmentation.DetectionResult
import app.segmentation.ScanMode
import kotlinx.coroutines.flow.MutableSharedFlow

class NoaiImpl(
        private val cameraManager: CameraController,
        private val bizCardDetector: BizCardDetector,
        private val capturer: CaptureSession,
        private val detectionSizeValidator: PostSource,
        private val detectionResult: MutableSharedFlow<Pair<ScanMode, DetectionResult?>>
) : Noai {
    /**
     * The scan mode is read from the detector on every access, so it reflects later applyState
     * calls.
     */
    override val config: Noai.Config = object : Noai.Config {
        override val detectionMode: ScanMode get() = bizCardDetector.scanMode
    }

    override fun shutdown() {
        cameraManager.imageAnalysisUseCase.setAnalyzer(cameraManager.executor, FrameAnalyzer(cameraManager))
    }

    override fun reset() {
        cameraManager.imageAnalysisUseCase.clearAnalyzer()
    }

    @ExperimentalCamera2Interop
    override suspend fun bindToLifecycle(view: PreviewView, owner: LifecycleOwner): Result<Unit> = try {
        cameraManager.startCamera(view, owner)
                .onSuccess { detectionSizeValidator.pictureSize = it }
                .map { }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Pairs with a null result are filtered out: (mode, null) emits nothing, while (mode, r) emits
     * (mode, r).
     */
    override fun observeState(): Flow<Pair<ScanMode, DetectionResult>> =
            detectionResult.mapNotNull { (mode, result) -> result?.let { mode to it } }

    override suspend fun autoFocusAt(x: Float, y: Float) {
        cameraManager.focusAt(x, y)
    }

    override fun enableTorch(enable: Boolean) {
        cameraManager.camera.cameraControl.enableTorch(enable)
    }

    /**
     * Each capture gets its own new CaptureLogger.
     */
    override suspend fun takePicture(): CaptureResult = TakePictureCoroutine(capturer).run(CaptureLogger())

    override fun applyState(value: ScanMode) {
        bizCardDetector.scanMode = value
    }

    /**
     * Emits true while the torch state is ON, starting from the current torch value. Sharing runs
     * in the camera lifecycle scope only while there are subscribers.
     */
    override fun getErrorFlow(): StateFlow<Boolean> = cameraManager.camera.cameraInfo.torchState.asFlow().map {
        it == TorchState.ON
    }.stateIn(
        scope = cameraManager.cameraLifecycle.lifecycleScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = cameraManager.camera.cameraInfo.torchState.value == TorchState.ON
    )

    @MainThread
    override fun startPreview() {
        cameraManager.cameraLifecycle.lifecycleRegistry.handleLifecycleEvent(
            Lifecycle.Event.ON_START
        )
    }

    /**
     * Like takePicture, each call passes a new CaptureLogger to the capture session.
     */
    override suspend fun takePictureWithOptions(option: CaptureResult.AutoCapture): List<Bitmap> =
            capturer.clipPicture(option, CaptureLogger())

    @MainThread
    override fun release() {
        cameraManager.cameraLifecycle
                .lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
