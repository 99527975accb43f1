package noai.camera

import android.content.Context
import app.aldanor.EditorAldaNorFunction
import app.aldanor.OgpAldaNorFunction
import app.binding.MixedViewSupplier
import app.binding.PostViewSupplier
import app.detection.BizCardDetector
import app.detection.DetectorEngine
import app.detection.PostSource
import app.dispatch.DispatchingFunction0
import camera.CameraController
import noai.capture.CaptureSession
import noai.capture.CaptureStateHolder
import noai.logging.CaptureLogger

class NoaiFactory(internal val context: Context) {

    init {
        // The native library is loaded when the factory is constructed, before any lazily created
        // component is first used.
        System.loadLibrary("smart-capture-lib")
    }

    /** The log sink that the camera, the detection state and the capture session share. */
    internal val config = CaptureLogger()
    internal val detectionSizeValidator: Lazy<PostSource> = lazy { PostSource() }
    /** The detector checks sizes against the same holder, whose picture size the camera sets. */
    internal val sizeValidator: Lazy<PostSource> get() = detectionSizeValidator
    @Suppress("UNCHECKED_CAST")
    internal val detectorEngine = lazy(OgpAldaNorFunction(this, 3)) as Lazy<DetectorEngine>
    @Suppress("UNCHECKED_CAST")
    internal val bizCardDetector = lazy(DispatchingFunction0(this, 4)) as Lazy<BizCardDetector>
    /**
     * Creating the detection state also creates the detector it reads from; the camera's frame
     * analyzer emits each detection into its events.
     */
    @Suppress("UNCHECKED_CAST")
    internal val detectionResult = lazy(MixedViewSupplier(this, 5)) as Lazy<CaptureStateHolder>
    @Suppress("UNCHECKED_CAST")
    internal val cameraManager = lazy(EditorAldaNorFunction(this, 3)) as Lazy<CameraController>
    @Suppress("UNCHECKED_CAST")
    internal val capturer = lazy(PostViewSupplier(this, 5)) as Lazy<CaptureSession>

    /**
     * Each call builds a new instance, but all instances share this factory's lazily created
     * components.
     */
    fun createNoai(): NoaiImpl {
        return NoaiImpl(
            cameraManager.value,
            bizCardDetector.value,
            capturer.value,
            detectionSizeValidator.value,
            detectionResult.value._events
        )
    }
}
