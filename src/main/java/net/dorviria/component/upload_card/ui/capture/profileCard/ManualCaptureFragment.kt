/*
 * Runs the manual capture screen for profile cards. It lays out the shutter, close, preview,
 * shot-mode and mode-switch controls, and it turns taps into focus animations plus autofocus, and
 * horizontal flings into single or double shot-mode changes. An observer on the shot-mode state
 * store moves the mode indicator and discards unsent photos whenever the mode flips. After a
 * picture is saved, the visible camera area is cropped out and recorded as photo data. The shutter
 * watches the profile photo store and closes the activity with a result once the newest photo is
 * complete. Work runs on one fragment coroutine scope and on Rx subscriptions tied to the view.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import actionlog.ActionLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import cameradevice.DisplayRotation
import camerastate.CameraSideShootModeState
import camerastate.CameraSideShootModeStateStoreFactory
import camerastate.FlashViewState
import camerastate.FlashViewStateStore
import capturemode.CardSide
import capturemode.ShotMode
import carddetector.DetectionMode
import carddetector.DetectorResults
import cardimage.CapturedImage
import capture.DetectorResult
import cardimage.Quad
import cardimage.Rotation
import cardimage.createBitmaps
import com.welrerio.smartcapture.ImageProcessor
import coroutine.FragmentCoroutineScope
import dagger.android.support.DaggerFragment
import datastore.ListDataStore
import disposable.AutoDisposable
import disposable.AutoDisposer
import fileutil.FileUtils
import gesture.SwipeGestureListener
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import navigation.ActivityIntentResolver
import net.dorviria.R
import net.dorviria.component.upload_card.databinding.FragmentManualCaptureBinding
import net.dorviria.component.upload_card.ui.capture.common.CameraOperator
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel
import net.dorviria.datasource.sqlite.ShotMode as PhotoCaptureType
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.capture.CameraResult
import net.dorviria.domain.card.Card
import photostore.PhotoDataStoreFactory
import uploadconfig.UploadConfigFactory
import usecase.SaveCameraSideShootModeStateUseCaseFactory
import usecase.SaveFlashViewStateUseCase
import usecase.SavePictureAsPhotoDataUseCase
import usecasekit.launchUseCase
import viewevent.onClick
import viewevent.onTouch

/**
 * Serves as the camera view model's callback, and several of those callbacks are left empty here.
 * The AutoDisposer delegate supplies autoDispose() for subscriptions and dispose(), which releases
 * them.
 */
class ManualCaptureFragment : DaggerFragment(), AutoDisposable by AutoDisposer(), CameraViewModel.Callback {

    @Inject
    lateinit var savePictureAsPhotoDataUseCase: SavePictureAsPhotoDataUseCase

    @Inject
    lateinit var photoDataDao: PhotoDataStore

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var photoDataStoreFactory: PhotoDataStoreFactory

    @Inject
    internal lateinit var cameraSideShootModeStateStoreFactory: CameraSideShootModeStateStoreFactory

    @Inject
    lateinit var saveCameraSideShootModeStateUseCaseFactory: SaveCameraSideShootModeStateUseCaseFactory

    @Inject
    internal lateinit var saveFlashViewStateUseCase: SaveFlashViewStateUseCase

    @Inject
    internal lateinit var flashViewStateStore: FlashViewStateStore

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var uploadConfigFactory: UploadConfigFactory

    /**
     * Shared by the view model, the tap actor and finishCapture, and cancelled only in onDestroy.
     */
    private val coroutineScope = FragmentCoroutineScope()

    /**
     * Lazy so that the injected factory is read only after Dagger has filled it during attach.
     */
    private val manualCaptureSideShootModeStateStore: CameraSideShootModeStateStoreFactory.Store by lazy {
        cameraSideShootModeStateStoreFactory.manualCapture
    }

    private val saveManualCaptureSideShootModeStateUseCase by lazy {
        saveCameraSideShootModeStateUseCaseFactory.manualCapture
    }

    /**
     * Built lazily on first use, which is initViewModel in onCreate, after injection. Its photo
     * store is a separate instance from the one the shutter click creates.
     */
    private val viewModel: ManualCaptureViewModel by lazy {
        ManualCaptureViewModel(
            fragment = this,
            manualCaptureSideShootModeStateStore = manualCaptureSideShootModeStateStore,
            saveManualCaptureSideShootModeStateUseCase = saveManualCaptureSideShootModeStateUseCase,
            photoDataStore = photoDataStoreFactory.create(Card.Kind.Profile),
            savePictureAsPhotoDataUseCase = savePictureAsPhotoDataUseCase,
            activityIntentResolver = activityIntentResolver,
            coroutineScope = coroutineScope,
            cardKind = Card.Kind.Profile,
        )
    }

    /**
     * Handles single taps one at a time on the main thread. It reads binding only when an event
     * arrives, which is after onCreateView. The tap's x is shifted by minus the root layout's left
     * margin: a tap at x=500 with a margin of 40 centres the focus image at 460.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private val tapActor = coroutineScope.actor<MotionEvent>(Dispatchers.Main) {
        for (focusEvent in channel) {
            val leftMargin = (binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
            startFocusAnimation(
                binding.focusImage,
                focusEvent.x + leftMargin * -1,
                focusEvent.y
            )
            (viewModel.fragment.activity as? CameraOperator)?.autoFocus()
        }
    }

    private lateinit var binding: FragmentManualCaptureBinding

    /**
     * Lazy because requireContext() fails before the fragment is attached.
     */
    private val gestureDetector by lazy {
        GestureDetectorCompat(requireContext(), gestureListener)
    }
    private val gestureListener: GestureDetector.OnGestureListener = object : SwipeGestureListener() {
        // The velocity is in pixels per second, and only flings faster than 100 switch modes. A
        // rightward fling (positive) chooses SINGLE and a leftward one chooses DOUBLE. Slower
        // flings return false, so the event is not consumed.
        override fun onHorizontalFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float
        ): Boolean =
            if (abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                when {
                    velocityX > 0 -> onSwipeRight()
                    else -> onSwipeLeft()
                }
            } else {
                false
            }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The actor's channel has the default rendezvous capacity and the result of trySend is
            // ignored, so a tap the actor cannot take at that moment is dropped.
            tapActor.trySend(e)
            return true
        }
    }

    /**
     * Failing here, at attach, backs the unchecked casts in cameraOperator and captureModeSwitcher
     * further down.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        check(activity is CameraOperator) { "This fragment can only attach to activity that implements CameraOperator." }
        check(activity is CaptureModeSwitcherProvider) { "This fragment can only attach to activity that implements CaptureModeSwitcherProvider." }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentManualCaptureBinding>(
            inflater,
            R.layout.fragment_manual_capture,
            container,
            false
        ).apply { viewModel = this@ManualCaptureFragment.viewModel }
        // The field must be set before initViews, which reads binding throughout.
        this.binding = binding
        initViews()
        return binding.rootLayout
    }

    override fun onDestroy() {
        // Cancelling the scope ends the tap actor and any pending launches, such as finishCapture.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the subscriptions made in initViews and onCameraReady. Each view creation makes
        // them again.
        dispose()
        super.onDestroyView()
    }

    /**
     * Marks the camera as ready and forwards every flash state to the camera light. The observer
     * is registered before the default flash state is saved.
     */
    fun onCameraReady() {
        viewModel.setCameraReady(true)
        flashViewStateStore.observe()
            .subscribe { cameraOperator.setLight(it.light) }
            .autoDispose()
        saveFlashViewStateUseCase.execute(FlashViewState.manualCaptureDefault)
    }

    /**
     * Restarts the preview so the user can shoot again.
     */
    override fun onFailedTakePicture() {
        (activity as? CameraOperator)?.startPreview()
    }

    override suspend fun onPictureTaken(capturedImage: CapturedImage, processor: ImageProcessor, result: DetectorResult) {
        processor.createBitmaps(capturedImage, result)
    }

    override suspend fun onBizCardSaved(saved: Boolean) {}

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Crops the visible camera area from the JPEG and records it as a profile photo. The processor
     * rotation is set to the first Rotation whose value is the display rotation minus 90, so a
     * display at 180 selects the entry with value 90. If no entry matches, it throws. After
     * saving, the rotation goes back to the display's own value. Only the first saved path is
     * used.
     */
    override suspend fun onBizCardImagesSaved(
        capturedImage: CapturedImage,
        processor: ImageProcessor,
        result: DetectorResult,
        mode: DetectionMode
    ) {
        // If the surface view is not found, nothing is saved and the preview is not restarted.
        val detectorResult = createDetectorResult(result.width, result.height) ?: return
        val rotation = Rotation.entries.firstOrNull { rotate ->
            rotate.value == DisplayRotation.current().value - 90
        } ?: throw IllegalStateException()
        processor.setRotation(rotation)
        val paths = processor.saveCroppedImages(capturedImage.jpeg, detectorResult, 1500)
        processor.setRotation(DisplayRotation.current())
        paths.firstOrNull()?.let { path ->
            val uiState = viewModel.shootModeState.value
            // Maps the UI shot mode onto the use case's own enum.
            val shotMode = when (uiState.shotMode) {
                ShotMode.SINGLE -> SavePictureAsPhotoDataUseCase.ShotMode.SINGLE
                ShotMode.DOUBLE -> SavePictureAsPhotoDataUseCase.ShotMode.DOUBLE
            }
            val useCase = viewModel.savePictureAsPhotoDataUseCase
            // Runs in the use case's own scope, not the fragment's, and the preview restarts right
            // after launch without waiting for the save.
            useCase.coroutineScope.launchUseCase(
                useCase,
                useCase.createParams(
                    viewModel.cardKind,
                    shotMode,
                    path,
                    PhotoCaptureType.CONTINUOUS_SHOT_WITH_OCR
                )
            )
            (viewModel.fragment.activity as? CameraOperator)?.startPreview()
        }
    }

    override fun onBizCardDetected(mode: DetectionMode, result: DetectorResult) {}

    override fun onPause() {
        viewModel.dispose()
        super.onPause()
    }

    /**
     * Always returns true, so the gesture or click counts as handled even when the view model
     * blocks the change. A new mode always restarts from the front side.
     */
    private fun changeShotMode(shotMode: ShotMode): Boolean {
        if (!viewModel.isShotModeChangeable) return true
        saveManualCaptureSideShootModeStateUseCase.execute(
            manualCaptureSideShootModeStateStore.value.copy(shotMode = shotMode, cardSide = CardSide.FRONT)
        )
        return true
    }

    private fun onSwipeLeft(): Boolean =
        changeShotMode(ShotMode.DOUBLE)

    private fun onSwipeRight(): Boolean =
        changeShotMode(ShotMode.SINGLE)

    /**
     * Centres the view on (x, y) through its top and left margins. For a 100×100 view and a tap at
     * (300, 400), the margins are 250 and 350. The view shrinks from 2× to 1× about its centre
     * over 300 ms, then fades out from 400 ms to 700 ms and is hidden when the fade ends.
     */
    private fun startFocusAnimation(view: View, x: Float, y: Float) {
        val cx = x.toInt() - view.width / 2
        val cy = y.toInt() - view.height / 2
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(cx, cy, 0, 0)
        }.also { layoutParams ->
            view.layoutParams = layoutParams
        }
        // Cancels any running focus animation so a fresh tap restarts it.
        view.clearAnimation()
        view.visibility = View.VISIBLE
        val scaleAnimation =
            ScaleAnimation(
                2.0f, 1f,
                2.0f, 1f,
                view.width / 2f, view.height / 2f
            ).apply { duration = 300 }.apply {
                fillAfter = true
            }
        val alphaAnimation = AlphaAnimation(
            1f, 0f
        ).apply { duration = 300 }.apply { startOffset = 400 }.apply { fillAfter = true }
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) = Unit
                    override fun onAnimationStart(animation: Animation) = Unit
                    override fun onAnimationEnd(animation: Animation) {
                        view.visibility = View.INVISIBLE
                    }
                })
            }
        // Passing true makes both animations share the set's interpolator.
        view.animation = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
        }
    }

    private fun initViews() {
        // Throws if the argument is absent, because the cast is to a non-null type.
        val shootingTarget = requireArguments().getSerializable(RECEIVE_KEY_SHOOTING_TARGET)
            as CaptureModeSwitcher.ShootingTarget

        // Logs an id for the shooting target, except for FIRST_PROFILE_CARD. It then subscribes to
        // the profile photo store and takes the picture. startWithItem makes the check run once
        // straight away, the filter skips while the store is empty, and each event is judged on
        // the newest photo. Every click adds a subscription, which lives until the view is
        // destroyed.
        binding.shutterButton.onClick {
            when (shootingTarget) {
                CaptureModeSwitcher.ShootingTarget.LATEST_CARD_REMIND -> actionLogger.logId(999024032)
                CaptureModeSwitcher.ShootingTarget.FIRST_PROFILE_CARD -> Unit
                CaptureModeSwitcher.ShootingTarget.PROFILE_CARD -> actionLogger.logId(143010050)
            }
            val photoDataStore = photoDataStoreFactory.create(Card.Kind.Profile)
            photoDataStore.observe()
                .startWithItem(ListDataStore.Event.Initialized())
                .filter { photoDataStore.items.size > 0 }
                .map { photoDataStore.last() }
                .subscribe { photoData ->
                    // A double-sided shot is finished only once its back image exists.
                    val isDoubleSided = photoData.isDoubleSided
                    // Equivalent to: single-sided, or a back image path is present.
                    if (isDoubleSided && photoData.backImagePath != null || !isDoubleSided) {
                        finishCapture(photoData)
                    }
                }
                .autoDispose()
            viewModel.takePicture()
        }

        // Finishes the activity without setting a result.
        binding.closeButton.onClick {
            (viewModel.activity as? AppCompatActivity)?.let { captureActivity ->
                viewModel.scope.launch {
                    captureActivity.finish()
                }
            }
        }

        // Does nothing while the store holds no photo.
        binding.previewButton.onClick {
            viewModel.photoDataStore.lastOrNull()?.let { photo ->
                viewModel.scope.launch {
                    viewModel.showPreview(photo)
                }
            }
        }

        binding.shotModeTextSingleShot.onClick { changeShotMode(ShotMode.SINGLE) }
        binding.shotModeTextDoubleShot.onClick { changeShotMode(ShotMode.DOUBLE) }
        // Null touch events are ignored and others go to the gesture detector, which raises the
        // fling and single-tap callbacks.
        binding.autoFocusTapArea.onTouch { event ->
            if (event != null) {
                gestureDetector.onTouchEvent(event)
            }
        }

        // Hands over to smart capture with the same shooting target.
        binding.changeCaptureModeButton.onClick {
            captureModeSwitcher
                .switchTo(CaptureModeSwitcher.CaptureMode.SMART, shootingTarget)
        }

        // Acts only when the selected text disagrees with the state, so re-emitting the current
        // mode neither deletes photos nor animates. On a change, it picks the indicator margin,
        // deletes unsent photo files and profile photo rows, updates the selection and animates
        // the margin.
        manualCaptureSideShootModeStateStore.observe()
            .subscribe { state ->
                val isSingle = state.shotMode == ShotMode.SINGLE
                if (binding.shotModeTextSingleShot.isSelected != isSingle) {
                    val margin = if (isSingle) {
                        requireContext().resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_single)
                    } else {
                        requireContext().resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_double)
                    }
                    // Switching the shot mode discards the photos that have not been sent yet.
                    val context = requireContext()
                    FileUtils.delete(File(context.filesDir, "/photos/unsent"))
                    photoDataDao.deleteByCardKind(Card.CardKind.Profile)

                    binding.shotModeTextSingleShot.isSelected = isSingle
                    binding.shotModeTextDoubleShot.isSelected = !isSingle

                    val layout = binding.shotModeLayout
                    // The ConstraintSet is cloned from the current layout, so only the anchor's
                    // end margin changes.
                    ConstraintSet().apply {
                        clone(layout)
                        setMargin(
                            R.id.anchor_shot_mode_text_left,
                            ConstraintSet.END,
                            margin
                        )
                    }.let { constraintSet ->
                        AutoTransition()
                            .apply { duration = 200L }
                            .apply { interpolator = AccelerateDecelerateInterpolator() }
                            .also { transition ->
                                TransitionManager.beginDelayedTransition(layout, transition)
                            }.let {
                                // beginDelayedTransition must run before applyTo so that the 200
                                // ms transition captures the margin change.
                                constraintSet.applyTo(layout)
                            }
                    }
                }
            }.autoDispose()

        // Resets the state to SINGLE/FRONT each time the view is created, after the observer above
        // is in place.
        saveManualCaptureSideShootModeStateUseCase.execute(
            CameraSideShootModeState(ShotMode.SINGLE, CardSide.FRONT)
        )
    }

    private fun initViewModel() {
        // The camera counts as not ready until onCameraReady runs.
        viewModel.setCameraReady(false)
    }

    /**
     * Maps the surface view's visible area into captured image coordinates. The area is scaled by
     * the ratio of the image width to the surface width, then turned 90°. With width 1920, a
     * surface width of 960 and a visible area of (0,0,960,540), the scaled area is (0,0,1920,1080)
     * and the turned one is (0,0,1080,1920). Returns null when the surface view cannot be found.
     */
    private fun createDetectorResult(width: Int, height: Int): DetectorResult? {
        val surfaceView = activity?.findViewById<View>(R.id.surfaceView) ?: return null
        val widthChangeRatio = width.toFloat() / surfaceView.width
        val area = Rect()
        surfaceView.getLocalVisibleRect(area)
        val scaledArea = area.times(widthChangeRatio)
        // Rotate the visible area by 90 degrees into the captured image's coordinates.
        val rect = Rect(scaledArea.top, width - scaledArea.right, scaledArea.bottom, width - scaledArea.left)
        // Height is passed before width. The quad lists the corners clockwise from top-left, then
        // the centre, width and height.
        return DetectorResults.Manual(
            height,
            width,
            Quad(
                Point(rect.left, rect.top),
                Point(rect.right, rect.top),
                Point(rect.right, rect.bottom),
                Point(rect.left, rect.bottom),
                Point(rect.centerX(), rect.centerY()),
                rect.width(),
                rect.height()
            )
        )
    }

    /**
     * Each coordinate is truncated toward zero by toInt().
     */
    private fun Rect.times(widthChangeRatio: Float): Rect {
        return Rect(
            (left * widthChangeRatio).toInt(),
            (top * widthChangeRatio).toInt(),
            (right * widthChangeRatio).toInt(),
            (bottom * widthChangeRatio).toInt()
        )
    }

    /**
     * Relies on the onAttach check, and the cast throws if the fragment is detached and activity
     * is null.
     */
    private val cameraOperator: CameraOperator
        get() = activity as CameraOperator

    private val captureModeSwitcher: CaptureModeSwitcher
        get() = (activity as CaptureModeSwitcherProvider).provideCaptureModeSwitcher()

    /**
     * Does nothing unless the context is an AppCompatActivity. The result carries the photo id
     * under "KEY_CAMERA_RESULT". Because this runs in the fragment scope, it is skipped if the
     * fragment is destroyed first.
     */
    private fun finishCapture(data: PhotoData) {
        val captureActivity = context as? AppCompatActivity ?: return
        coroutineScope.launch {
            captureActivity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    "KEY_CAMERA_RESULT",
                    CameraResult(data.id, false)
                )
            )
            captureActivity.finish()
        }
    }

    companion object {
        private const val RECEIVE_KEY_SHOOTING_TARGET = "RECEIVE_KEY_SHOOTING_TARGET"
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
