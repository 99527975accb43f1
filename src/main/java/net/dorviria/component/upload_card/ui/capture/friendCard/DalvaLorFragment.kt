/*
 * A camera-capture screen for Friend cards. It builds a DalvaLorViewModel from injected factories
 * and use cases, binds it to the inflated layout, and answers CameraCallback events from the
 * hosting activity. Touches on the tap area go through a GestureDetector: horizontal flings switch
 * between single and double shot, and single taps go to an actor that moves and animates the focus
 * marker and asks the activity to autofocus. When card images are saved, it maps the visible
 * surface view into image coordinates, runs the ImageProcessor on the captured bytes, and passes
 * the first path to the save-as-photo-data use case before restarting the preview.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import airship.AirshipUtil
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import camera.CameraOperator
import clicks.onClick
import clicks.onTouch
import com.welrerio.smartcapture.ImageProcessor
import coroutine.CoroutineScopeHolder
import dagger.android.support.DaggerFragment
import detection.DetectionMode
import detection.DetectionState
import detector.CapturedImage
import detector.DetectorQuad
import detector.DetectorResult
import detector.PictureSaveCoroutine
import detector.Rotation
import disposable.ChildDisposable
import disposable.DisposableDelegate
import execution.execute
import gesture.SwipeGestureListener
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ActionLogger
import navigation.ActivityIntentResolver
import net.dorviria.R
import net.dorviria.component.upload_card.databinding.FragmentDalvaLorBinding
import net.dorviria.datasource.sqlite.ShotMode as PhotoSource
import net.dorviria.domain.card.Card
import orientation.RotationProvider
import photodata.PhotoDataStoreFactory
import scan.PreviewCoroutine
import scan.ReviewCoroutine
import scan.ShotMode
import store.CameraSideShootModeStateStoreFactory
import upload.UploadConfigFactory
import usecase.SaveCameraSideShootModeStateUseCaseFactory
import usecase.SavePictureAsPhotoDataUseCase

class DalvaLorFragment :
    DaggerFragment(),
    CameraViewModel.CameraCallback,
    ChildDisposable by DisposableDelegate() {
    /**
     * Shared with the view model and the tap actor; cancelling it in onDestroy also ends the
     * actor's loop.
     */
    private val coroutineScope = CoroutineScopeHolder()

    private lateinit var binding: FragmentDalvaLorBinding

    @Inject
    internal lateinit var cameraSideShootModeStateStoreFactory: CameraSideShootModeStateStoreFactory

    @Inject
    lateinit var saveCameraSideShootModeStateUseCaseFactory: SaveCameraSideShootModeStateUseCaseFactory

    private val dalvaLorSideShootModeStateStore by lazy {
        cameraSideShootModeStateStoreFactory.dalvaLorStore.value
    }

    private val saveDalvaLorSideShootModeStateUseCase by lazy {
        saveCameraSideShootModeStateUseCaseFactory.dalvaLorUseCase.value
    }

    private val viewModel by lazy {
        DalvaLorViewModel(
            this,
            dalvaLorSideShootModeStateStore,
            saveDalvaLorSideShootModeStateUseCase,
            photoDataStoreFactory.create(Card.Type.Friend),
            savePictureAsPhotoDataUseCase,
            activityIntentResolver,
            coroutineScope,
            Card.Type.Friend,
            airshipUtil,
        )
    }

    @Inject
    lateinit var photoDataStoreFactory: PhotoDataStoreFactory

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var airshipUtil: AirshipUtil

    @Inject
    lateinit var savePictureAsPhotoDataUseCase: SavePictureAsPhotoDataUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var uploadConfigFactory: UploadConfigFactory

    /**
     * Runs on the main thread and handles taps one at a time. With the default rendezvous
     * capacity, trySend only succeeds while this loop is waiting, so a tap arriving during
     * handling is dropped, not queued.
     */
    private val tapActor = coroutineScope.actor<MotionEvent>(Dispatchers.Main) {
        for (event in channel) {
            // The tap position is shifted by the root layout's left margin
            val layoutParams = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Example: with a left margin of 40, a tap at x 200 centres the focus image at x 160.
            val offset = -layoutParams.leftMargin
            startFocusAnimation(binding.focusImage, event.x + offset, event.y)
            (viewModel.fragment.activity as? CameraOperator)?.autoFocus()
        }
    }

    /**
     * Lazy because requireContext needs an attached fragment, and because gestureListener is
     * declared further down and would still be null in an eager initializer.
     */
    private val gestureDetector by lazy {
        GestureDetectorCompat(
            requireContext(),
            gestureListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces creation of the lazy view model and marks the camera as not ready until
        // onCameraReady is called.
        initViewModel()

        // Registers the view model so that dispose() in onDestroy disposes it too.
        addChild(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDalvaLorBinding.inflate(
            inflater,
            container,
            false
        )
        // The view model is bound before initViews attaches the click handlers that use it.
        binding.setViewModel(viewModel)

        initViews()
        return binding.rootLayout
    }

    override fun onDestroy() {
        // The scope is cancelled before dispose(), so no coroutine or tap keeps running against a
        // disposed view model.
        coroutineScope.cancel()
        dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.handler.postDelayed({ viewModel.onResumed() }, 500L)
    }

    /**
     * Detection results are ignored here; saving is driven by onBizCardImagesSaved.
     */
    override fun onBizCardDetected(mode: DetectionMode, result: DetectorResult) {
    }

    override suspend fun onBizCardImagesSaved(
        image: CapturedImage,
        imageProcessor: ImageProcessor,
        result: DetectorResult,
        mode: DetectionMode,
    ) {
        // Returns early when no surfaceView is found; then nothing is saved and the preview is not
        // restarted.
        val detectorResult = createDetectorResult(result.width, result.height) ?: return

        val config = uploadConfigFactory.config

        // Looks up the Rotation whose value is the current one minus 90, e.g. current 180 gives
        // the entry with value 90. If no entry matches, IllegalStateException is thrown out of
        // this callback.
        val rotation = Rotation.entries
            .firstOrNull { it.value == RotationProvider.current().value - 90 }
            ?: throw IllegalStateException()
        imageProcessor.g(rotation)
        val transformedPaths = ImageProcessor.f(
            imageProcessor,
            image.bytes,
            detectorResult,
            config.maxImageSize
        )
        imageProcessor.g(RotationProvider.current())
        // Only the first path is used. An empty list saves nothing and leaves the preview stopped.
        transformedPaths.firstOrNull()
            ?.also { path ->
                val photoMode = when (viewModel.shotMode) {
                    ShotMode.SINGLE -> SavePictureAsPhotoDataUseCase.Mode.SINGLE
                    ShotMode.DOUBLE -> SavePictureAsPhotoDataUseCase.Mode.DOUBLE
                }
                val useCase = viewModel.savePictureAsPhotoDataUseCase
                useCase.executor().execute(
                    useCase,
                    useCase.createParams(viewModel.cardType, photoMode, path, PhotoSource.CONTINUOUS_SHOT)
                )
                (viewModel.fragment.activity as? CameraOperator)?.startPreview()
            }
    }

    override suspend fun onBizCardSaved(isSuccess: Boolean) {
        // The view model is notified whether or not the save succeeded.
        viewModel.onBizCardSaved()
    }

    fun onCameraReady() {
        viewModel.setCameraReady(true)
    }

    /**
     * PictureSaveCoroutine runs on the Default dispatcher. The view model is notified only when
     * the first bitmap is non-null.
     */
    override suspend fun onPictureTaken(image: CapturedImage, imageProcessor: ImageProcessor, result: DetectorResult) {
        val bitmaps = withContext(
            Dispatchers.Default,
            PictureSaveCoroutine(image, imageProcessor, result, null)
        )

        if (bitmaps.firstOrNull() != null) {
            viewModel.onPictureTaken()
        }
    }

    /**
     * Only restarts the preview when the host activity implements CameraOperator; otherwise the
     * failure is ignored.
     */
    override fun onFailedTakePicture() {
        (activity as? CameraOperator)?.startPreview()
    }

    private val gestureListener: GestureDetector.OnGestureListener = object : SwipeGestureListener() {
        override fun onFlingHorizontally(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float
        ): Boolean {
            // Example: velocityX 250 swipes right to SINGLE, -250 swipes left to DOUBLE, and 80
            // returns false, so the fling is not consumed.
            return if (abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (velocityX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
            } else {
                false
            }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returns true even when trySend drops the tap.
            tapActor.trySend(e)
            return true
        }
    }

    private fun onSwipeLeft(): Boolean {
        return if (viewModel.isShotModeSwitchable()) {
            viewModel.selectShotMode(ShotMode.DOUBLE)
            true
        } else {
            true // the swipe is consumed even when the mode cannot be switched
        }
    }

    private fun onSwipeRight(): Boolean {
        return if (viewModel.isShotModeSwitchable()) {
            viewModel.selectShotMode(ShotMode.SINGLE)
            true
        } else {
            true // the swipe is consumed even when the mode cannot be switched
        }
    }

    /**
     * Maps the visible part of the surface view into the coordinates of the captured image,
     * rotated by 90 degrees.
     */
    private fun createDetectorResult(width: Int, height: Int): DetectorResult? {
        // Null when the fragment is detached or the activity layout has no surfaceView.
        val surfaceView = activity
            ?.findViewById<View?>(R.id.surfaceView)
            ?: return null

        // Scale from view pixels to image pixels, e.g. an image width of 1920 over a view width of
        // 960 gives 2.
        val factor = width.toFloat() / surfaceView.width
        val visible = Rect()
            .apply { surfaceView.getLocalVisibleRect(this) }
            .times(factor)

        // Rotates the scaled rect by 90 degrees. With width 1920 and visible (100, 50, 1800,
        // 1000), the result is left 50, top 120, right 1000, bottom 1820.
        val quad = Rect(
            visible.top,
            width - visible.right,
            visible.bottom,
            width - visible.left
        )
            .let { rect ->
                DetectorQuad(
                    topLeft = Point(rect.left, rect.top),
                    topRight = Point(rect.right, rect.top),
                    bottomRight = Point(rect.right, rect.bottom),
                    bottomLeft = Point(rect.left, rect.bottom),
                    centre = Point(rect.centerX(), rect.centerY()),
                    width = rect.width(),
                    height = rect.height()
                )
            }

        // Height is passed before width, in the frame rotated by the quad above.
        return DetectionState.Detected(height, width, quad)
    }

    private fun initViews() {
        // Logs the action and stores the token before the capture starts; the result comes back
        // through onPictureTaken.
        binding.shutterButton.onClick {
            actionLogger.logId(999006005)

            airshipUtil.saveToken("captured_card")
            viewModel.takePicture()
        }

        // Does nothing unless the view model's context is an AppCompatActivity; the review
        // coroutine runs in the view model's scope.
        binding.closeButton.onClick {
            (viewModel.context as? AppCompatActivity)
                ?.let { activity -> ReviewCoroutine(viewModel, activity, null) }
                ?.also { coroutine -> viewModel.scope.launch(block = coroutine) }
        }

        // Previews the most recent photo; does nothing while the list is empty.
        binding.previewButton.onClick {
            viewModel.photoDataList.lastOrNull()
                ?.let { data -> PreviewCoroutine(viewModel, data, null) }
                ?.also { coroutine -> viewModel.scope.launch(block = coroutine) }
        }

        binding.shotModeTextSingleShot.onClick { viewModel.selectShotMode(ShotMode.SINGLE) }
        binding.shotModeTextDoubleShot.onClick { viewModel.selectShotMode(ShotMode.DOUBLE) }

        // Hands non-null touches to the gesture detector, which calls gestureListener for flings
        // and taps.
        binding.autoFocusTapArea.onTouch { event ->
            event?.let { gestureDetector.onTouchEvent(it) }
        }
    }

    private fun initViewModel() {
        viewModel.setCameraReady(false)
    }

    private fun startFocusAnimation(view: View, x: Float, y: Float) {
        // Centres the view on the tap. Example: a tap at (200, 300) with an 80x80 view gives
        // margins (160, 260).
        val newLeftMargin = (x.toInt() - view.width / 2)
        val newTopMargin  = (y.toInt() - view.height / 2)

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(newLeftMargin, newTopMargin, 0, 0)
            view.layoutParams = this
        }
        // Stops a running focus animation so that a quick second tap starts it over.
        view.clearAnimation()
        view.visibility = View.VISIBLE

        // Shrinks from twice the size to normal around the view's centre over 300 ms.
        val scaleAnimation = ScaleAnimation(
            2f,
            1f,
            2f,
            1f,
            view.width / 2f,
            view.height / 2f
        ).apply {
            duration = 300
            fillAfter = true
        }

        // The fade starts at 400 ms, once the shrink has finished, and ends at 700 ms. The
        // listener then hides the view.
        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 300
            startOffset = 400
            fillAfter = true
            setAnimationListener(HideOnAnimationEndListener(view))
        }

        AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
        }
            .also { view.animation = it }
    }

    /**
     * Each edge is truncated toward zero, e.g. 33 × 1.5 = 49.5 becomes 49.
     */
    private operator fun Rect.times(factor: Float): Rect {
        return Rect(
            (this.left * factor).toInt(),
            (this.top * factor).toInt(),
            (this.right * factor).toInt(),
            (this.bottom * factor).toInt()
        )
    }

    companion object {
        /**
         * Compared with the absolute horizontal fling velocity.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 100 // pixels per second
    }
}
