package noai.camera

import android.content.Context
import app.detection.BizCardDetector
import app.detection.PostSource
import camera.CameraController
import noai.capture.CaptureSession
import noai.capture.PreviewFrame
import noai.runtime.CaptureScope

class NoaiFactory(internal val context: Context) {

    init {
        // The native library is loaded when the factory is constructed, before any lazily created
        // component is first used.
        System.loadLibrary("smart-capture-lib")
    }

    private val captureScope = CaptureScope
    private val cardImageLoader by lazy { PostSource() }
    private val cameraLifeCycle by lazy { CameraController(context) }
    private val previewLifeCycle by lazy { SystemUtils(context) }
    private val bizCardScanApi by lazy { BizCardScanApi() }
    private val cardDetector by lazy { BizCardDetector(context) }
    /**
     * Creating the preview frame also creates the camera controller, system utils and post source
     * it reads from.
     */
    private val previewFrame by lazy { PreviewFrame(cameraLifeCycle.frameCh, previewLifeCycle, cardImageLoader) }
    private val capturer by lazy { CaptureSession(bizCardScanApi, captureScope) }

    /**
     * Each call builds a new instance, but all instances share this factory's lazily created
     * components.
     */
    fun createNoai(): NoaiImpl {
        return NoaiImpl(
            cameraLifeCycle,
            cardDetector,
            capturer,
            cardImageLoader,
            previewFrame.state
        )
    }
}
