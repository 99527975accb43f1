/*
 * Bridges the capture activity to one lazily built CameraPresenter, which shares the injected
 * camera manager, card detector, image processor and coroutine scope. Surface callbacks, detection
 * mode, shutter requests and teardown all go through that presenter. Call initialize before
 * anything reads maxCount, attach the surface view to start the preview path, and call release
 * when leaving so the presenter's jobs stop.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.SurfaceView
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity
import binding.BindableProperty
import bizcard.BizCardDetector
import bizcard.CameraPresenter
import bizcard.DetectionMode
import bizcard.PictureCallback
import camera.CameraManager
import camera.CameraPreviewSize
import camera.SurfaceCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrerio.smartcapture.ImageProcessor
import coroutine.CoroutineScopeHolder
import dagger.android.support.DaggerAppCompatActivity
import detection.CapturedImage
import capture.DetectorResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import net.dorviria.R
import shootmode.CardSide
import shootmode.ShotMode
import state.CameraSideShootModeState
import usecase.CameraSideShootModeStateUseCase.SaveCameraSideShootModeStateUseCase

class CameraViewModel(
    view: DaggerAppCompatActivity,
    private val cameraManager: CameraManager,
    private val bizCardDetector: BizCardDetector,
    private val imageProcessor: ImageProcessor,
    private val saveCameraSideShootModeStateUseCase: SaveCameraSideShootModeStateUseCase,
    coroutineScope: CoroutineScopeHolder,
) : BaseObservable() {

    private val activity: FragmentActivity = view

    private val coroutineScope: CoroutineScope = coroutineScope

    /**
     * カメラ操作が可能かどうかを示す flag
     */
    var allControlEnabled by BindableProperty(false, 2)

    val takingPicture: AtomicBoolean = AtomicBoolean(false)

    /**
     * Backed by Delegates.notNull, so reading it before initialize assigns it throws
     * IllegalStateException.
     */
    private var maxCount by Delegates.notNull<Int>()

    /**
     * Lazy, so whichever method first touches presenter creates it, release included; it is handed
     * this view model as vm.
     */
    val presenter: CameraPresenter by lazy { CameraPresenter(vm = this, manager = cameraManager, detector = bizCardDetector, imageProcessor = imageProcessor, scope = coroutineScope) }

    /**
     * Built at construction, but it is only attached to the presenter when initialize runs.
     */
    val cameraStateListener = CameraStateListenerImpl(this)

    fun findCaptureFragment(): CameraCallback? {
        // Yields null when the container is empty or its fragment does not implement
        // CameraCallback, so callers must use safe calls.
        return activity.supportFragmentManager.findFragmentById(R.id.container) as? CameraCallback
    }

    fun attachSurfaceView(surfaceView: SurfaceView) {
        val p = presenter
        // The manager's listener and the surface holder callback get the same successCallback, so
        // surface and camera events reach one handler whose job release later cancels.
        p.cameraManager.listener = p.successCallback
        surfaceView.holder.addCallback(SurfaceCallback(p.cameraManager, p.coroutineScope, p.successCallback))
    }

    fun release() {
        // The finally block cancels all three presenter jobs even if saving the mode state throws;
        // that exception still propagates after the cancellations.
        try {
            // 撮影モードを SINGLE / FRONT に戻して保存する
            saveCameraSideShootModeStateUseCase.execute(CameraSideShootModeState(ShotMode.SINGLE, CardSide.FRONT))
        } finally {
            presenter.apply {
                successCallback.job.cancel(null)
                detectionJob.cancel(null)
                pictureJob.cancel(null)
            }
        }
    }

    fun initialize() {
        maxCount = 50
        presenter.cameraStateListener = cameraStateListener
    }

    fun setScreenState(value: DetectionMode) {
        presenter.detectionMode = value
    }

    suspend fun takePicture() {
        // On any failure the exception is sent to Crashlytics, the capture fragment (if one is
        // found) gets onFailedTakePicture, and the exception is rethrown so the caller also sees
        // it.
        try {
            val p = presenter
            p.cameraManager.takePicture(
                true,
                PictureCallback(p),
                500
            )
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            findCaptureFragment()?.onFailedTakePicture()
            throw ex
        }
    }

    /**
     * The fragment in R.id.container implements this; findCaptureFragment is how the view model
     * reaches it.
     */
    interface CameraCallback {

        suspend fun onPictureTaken(
            capturedImage: CapturedImage,
            imageProcessor: ImageProcessor,
            detectorResult: DetectorResult
        )

        fun onFailedTakePicture()

        suspend fun onBizCardSaved(hasError: Boolean)

        suspend fun onBizCardImagesSaved(
            capturedImage: CapturedImage,
            imageProcessor: ImageProcessor,
            detectorResult: DetectorResult,
            detectionMode: DetectionMode,
        )

        fun onBizCardDetected(
            mode: DetectionMode,
            detectorResult: DetectorResult
        )

    }

    interface CameraStateListener {

        fun onCameraOpenFailed(cause: Throwable?)

        fun onCameraPreviewSizeDetected(
            previewSize: CameraPreviewSize,
            thumbSize: CameraPreviewSize
        )

        fun onCameraReady()

    }

    companion object
}
