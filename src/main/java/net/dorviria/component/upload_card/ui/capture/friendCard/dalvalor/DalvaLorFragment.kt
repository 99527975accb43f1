/*
 * Runs the manual, one-card-at-a-time capture screen. The shutter takes a picture through the
 * camera ViewModel it shares with the host Activity, and this fragment's own ViewModel rotates and
 * saves it. Taps and flings on the focus area go through a GestureDetector: a fling switches
 * between single and double shot mode, and a tap moves the focus ring and asks the camera to focus
 * there. onViewCreated binds the view and wires the clicks before it starts collecting UI state,
 * UI events and camera events; each collector runs only while the view is at least STARTED. The
 * binding lives from onViewCreated until onDestroyView, so delayed or asynchronous code reads it
 * as nullable.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor

import actionlog.ActionLogger
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import camera.CaptureMode
import app.capture.CaptureSettings
import app.cardimage.AppStartupHooks
import dagger.hilt.android.AndroidEntryPoint
import velvevio.FlowCollectHelper
import gesture.FlingGestureListener
import intents.FeatureProvider
import javax.inject.Inject
import json.isJapaneseLocale
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.upload_card.databinding.FragmentDalvaLorBinding
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraEvent
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import app.photo2.PhotoSide
import photo.ShotMode
import app.dalvalor.EmptyPhotos
import app.dalvalor.PhotoCountState
import app.dalvalor.DalvaLorUiState
import dalvalor.TakenPhotos
import viewext.setPreventMultipleClick
import viewext.setPreventMultipleTouch

/**
 * Hilt injects the lateinit fields when the fragment attaches, so they are ready before
 * onViewCreated uses them.
 */
@AndroidEntryPoint(Fragment::class)
class DalvaLorFragment : Hilt_DalvaLorFragment(R.layout.fragment_sequential_scan) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; coroutines that may outlive the view read
     * it with a null check instead of a non-null accessor.
     */
    private var _binding: FragmentDalvaLorBinding? = null

    /**
     * Scoped to this fragment (owner is this), so the counts and mode are per fragment, while
     * cameraViewModel is shared with the Activity.
     */
    private val viewModel: DalvaLorViewModel by viewModels(ownerProducer = { this })

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var uploadConfigFactory: CaptureSettings

    /**
     * ホストのActivityと共有するCameraViewModel
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Lazy because requireContext needs an attached fragment, and because gestureListener is
     * declared below and would still be null during construction.
     */
    internal val gestureDetector: GestureDetector by lazy { GestureDetector(requireContext(), gestureListener) }

    // フリングイベント取得用のリスナー
    private val gestureListener: GestureDetector.OnGestureListener = object : FlingGestureListener() {
        // Only one tap-to-focus coroutine runs at a time; a tap that arrives while it is still
        // active is consumed and dropped.
        private var focusJob: Job? = null

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float): Boolean {
            // Compares absolute horizontal speed in pixels per second: -250 selects double mode,
            // 250 selects single, and 50 returns false so the gesture is not consumed.
            if (abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                // 左から右
                if (velocityX > 0) {
                    viewModel.onClickSingleShot()
                } else {
                    viewModel.onClickDoubleShot()
                }
                return true
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // 前にジョブが実行中の場合、処理しない
            if (focusJob?.isActive == true) return true
            // Launched in the view lifecycle scope so it is cancelled with the view; the binding
            // is re-read inside because it may have been cleared.
            focusJob = viewLifecycleOwner.lifecycleScope.launch {
                val binding = _binding ?: return@launch
                focusOnTap(binding, e)
            }
            return true
        }
    }

    companion object {
        /** どのくらい速い速度でフリングイベントを検出するか */
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    private fun focusOnTap(
        binding: FragmentDalvaLorBinding,
        event: MotionEvent,
    ) {
        // Event coordinates are relative to the tap area, so its left/top offset is added: with
        // top 120 and a tap at y 300, the focus point is y 420, in the same space as the ring
        // margins.
        val x = binding.autoFocusTapArea.left.toFloat() + event.x
        val y = binding.autoFocusTapArea.top.toFloat() + event.y

        val focusImageView = binding.focusImage
        startFocusAnimation(focusImageView, x, y)
        cameraViewModel.focusAt(x, y)
    }

    private fun startFocusAnimation(view: View, x: Float, y: Float) {
        // Centres the ring on the point: with width 80 and x 200, the left margin becomes 160.
        val left = x.toInt() - view.width / 2
        val top = y.toInt() - view.height / 2
        val marginLayoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, 0, 0)
        }
        view.layoutParams = marginLayoutParams

        // Stops any ring animation still running, so a new tap restarts the sequence from the
        // start.
        view.clearAnimation()
        view.visibility = View.VISIBLE

        // Shrinks the ring from 2x to 1x around its own centre over 300 ms.
        val scaleAnim = ScaleAnimation(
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

        val alphaAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300
            // The fade starts 100 ms after the shrink ends and finishes at 700 ms, when the
            // listener hides the ring.
            startOffset = 400
            fillAfter = true

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }

        val animSet = AnimationSet(true).apply {
            addAnimation(scaleAnim)
            addAnimation(alphaAnim)
        }

        view.animation = animSet
    }

    @Suppress("LongMethod")
    private fun initViews(binding: FragmentDalvaLorBinding) {
        // 撮影
        binding.shutterButton.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            actionLogger.logIndex(999006005)
            airshipUtil.saveToken("captured_card")

            // Marks the camera busy while capturing; the flag is restored below whether saving
            // succeeded or failed.
            viewModel.mutableState.update { it.copy(isCameraReady = false) }
            // A failed capture skips saving, and a failure from either step shows the same toast.
            cameraViewModel.manualTakePicture()
                .fold({ viewModel.rotateAndSavePicture(it) }, { Result.failure<String>(it) })
                .onFailure {
                    Toast.makeText(
                        this@DalvaLorFragment.context,
                        R.string.v8_bizcard_snap_alert_take_picture_error_text,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            viewModel.mutableState.update { it.copy(isCameraReady = true) }
        }

        // 閉じる
        binding.closeButton.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            // With saved photos, the list screen is requested before Finish, so it opens before
            // the host Activity closes; with none, only a cancel token is saved.
            when (viewModel.cardListFlow.value) {
                is PhotoCountState -> viewModel.sendEvent(DalvaLorUiEvent.OpenFenbeRaList)
                EmptyPhotos -> viewModel.airshipUtil.saveToken("cancel_scanpage")
            }
            viewModel.sendEvent(DalvaLorUiEvent.Finish)
        }

        // プレビュー
        binding.previewButton.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            // Does nothing unless photos exist and the last one has data.
            val photos = viewModel.cardListFlow.value as? PhotoCountState
            photos?.lastPhotoData?.let {
                viewModel.sendEvent(DalvaLorUiEvent.OpenPreview(it))
            }
        }

        // シングルモード
        binding.shotModeTextSingleShot.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            viewModel.onClickSingleShot()
        }

        // ダブルモード
        binding.shotModeTextDoubleShot.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            viewModel.onClickDoubleShot()
        }

        // タップ・フリングをジェスチャー検出に渡す
        binding.autoFocusTapArea.setPreventMultipleTouch(viewLifecycleOwner.lifecycleScope) { _, event ->
            event?.let {
                gestureDetector.onTouchEvent(event)
            }
        }
    }

    /**
     * Showing is immediate, while hiding fades linearly over 2.5 s before GONE is set; a call that
     * matches the current visibility returns early.
     */
    private fun setAnimatedVisibility(view: ImageView, show: Boolean) {
        val newVisibility = if (show) View.VISIBLE else View.GONE
        if (view.visibility == newVisibility) return
        if (show) {
            view.visibility = View.VISIBLE
        } else {
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 2500L
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        view.visibility = newVisibility
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                }
            )
            view.startAnimation(animation)
        }
    }

    private fun setShotMode(anchorView: View, shotMode: ShotMode) {
        // Only the left anchor drives the indicator, and nothing happens after the view is
        // destroyed.
        if (anchorView.id != R.id.anchor_shot_mode_text_left) return
        val binding = _binding ?: return
        val isSingle = shotMode == ShotMode.SINGLE
        // The anchor's end margin differs per mode, which slides the indicator under the selected
        // label.
        val marginEnd = if (isSingle) {
            resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_single)
        } else {
            resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_double)
        }
        val layout = binding.shotModeLayout
        binding.shotModeTextSingleShot.isSelected = isSingle
        binding.shotModeTextDoubleShot.isSelected = !isSingle
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.setMargin(
            R.id.anchor_shot_mode_text_left,
            ConstraintSet.END,
            marginEnd,
        )
        val transition = AutoTransition().apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Must come before applyTo so the transition records the old layout and animates the
        // margin change over 200 ms.
        TransitionManager.beginDelayedTransition(layout, transition)
        constraintSet.applyTo(layout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets delayed work and the gesture handler detect that the view is gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sets manual capture mode again on every resume, in case another screen changed it while
        // this one was paused.
        cameraViewModel.setCaptureMode(CaptureMode.MANUAL)

        // 500ms待機して画像を非表示にする
        lifecycleScope.launch {
            delay(500L)
            _binding?.let { setAnimatedVisibility(it.navigationImageView, false) }
        }
    }

    override fun onStart() {
        super.onStart()

        // Starts with saving enabled only if the shared capture state is already COMPLETED; a
        // later CameraReady event also enables it.
        viewModel.updateSavingState(cameraViewModel.captureState.value == CameraViewModel.CaptureState.COMPLETED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentDalvaLorBinding.bind(view)
        _binding = binding
        initViews(binding)

        FlowCollectHelper.collectWithLifecycle(
            viewModel.uiStateFlow.onEach { state -> renderState(binding, state) },
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        )

        FlowCollectHelper.collectWithLifecycle(
            viewModel.uiEventFlow.onEach { event ->
                when (event) {
                    // Finishing is delegated to the shared camera ViewModel, which owns the host
                    // Activity's lifecycle.
                    DalvaLorUiEvent.Finish -> cameraViewModel.finishActivity()
                    is DalvaLorUiEvent.OpenPreview -> {
                        val intentProvider = activityIntentResolver.analyticsFeature
                        val intent = Intent(intentProvider.context, UnsentCardDetailActivity::class.java)
                        // The detail screen reads the photo under this extra key.
                        intent.putExtra("RECEIVE_KEY_PHOTO_DATA", event.photoData)
                        startActivity(intent)
                    }

                    DalvaLorUiEvent.OpenFenbeRaList -> {
                        val intent = Intent(requireContext(), SequentialFenbeRaListActivity::class.java)
                        startActivity(intent)
                    }
                }
            },
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        )

        FlowCollectHelper.collectWithLifecycle(
            cameraViewModel.eventFlow.onEach {
                if (it == CameraEvent.CameraReady) {
                    // Other camera events are ignored here.
                    viewModel.updateSavingState(true)
                }
            },
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED,
        )
    }

    private fun renderState(
        binding: FragmentDalvaLorBinding,
        state: DalvaLorUiState,
    ) {
        binding.dalvaLorTextCountAndMode.text = run {
            // The card in progress counts only on its front side: 2 saved plus FRONT shows 3,
            // while 2 saved plus BACK shows 2.
            val numberOfCard = state.savedCardCount + when (state.cardSide) {
                PhotoSide.FRONT -> 1
                PhotoSide.BACK -> 0
            }
            val numberOfCardString = // 枚数の文言を特定の条件で接尾辞をつけて成形
                if (isJapaneseLocale()) {
                    numberOfCard.toString()
                } else {
                    // English ordinal suffixes, where the last two digits catch the teens: 21
                    // becomes 21st, 11 becomes 11th, 112 becomes 112th and 0 becomes 0th; the
                    // Japanese locale shows the plain number.
                    val lastTwoDigits = numberOfCard % 100
                    when (numberOfCard % 10) {
                        1 ->
                            if (lastTwoDigits != 11) {
                                "${numberOfCard}st"
                            } else {
                                "${numberOfCard}th"
                            }

                        2 ->
                            if (lastTwoDigits != 12) {
                                "${numberOfCard}nd"
                            } else {
                                "${numberOfCard}th"
                            }

                        3 ->
                            if (lastTwoDigits != 13) {
                                "${numberOfCard}rd"
                            } else {
                                "${numberOfCard}th"
                            }

                        else -> "${numberOfCard}th"
                    }
                }
            // Single mode shows only the count; double mode also names the side being shot.
            if (state.shotMode == ShotMode.SINGLE) {
                getString(
                    R.string.v8_manual_scan_number_of_cards,
                    numberOfCardString,
                )
            } else {
                val side = when (state.cardSide) {
                    PhotoSide.FRONT -> getString(R.string.v8_manual_scan_card_side_front)
                    PhotoSide.BACK -> getString(R.string.v8_manual_scan_card_side_back)
                }
                getString(
                    R.string.v8_manual_scan_number_of_cards_and_side,
                    numberOfCardString,
                    side,
                )
            }
        }

        setShotMode(binding.anchorShotModeTextLeft, state.shotMode)

        // One flag enables or disables the mode toggles, the preview and the shutter together.
        val isViewEnabled = state.isViewEnabled
        binding.shotModeTextSingleShot.isEnabled = isViewEnabled
        binding.shotModeTextDoubleShot.isEnabled = isViewEnabled

        binding.previewButton.setImageDrawable(BitmapDrawable(resources, state.previewBitmap))
        binding.previewButton.isEnabled = isViewEnabled

        binding.shutterButton.isEnabled = isViewEnabled
        // The flag works inversely for the text: when true, the close icon shows and the finish
        // text is hidden; when false, the text shows and resource 0 clears the icon.
        binding.finishText.visibility = if (state.closeButtonVisibility) View.GONE else View.VISIBLE
        binding.closeButton.setImageResource(
            if (state.closeButtonVisibility) {
                R.drawable.v8_scanning_icon_close
            } else {
                0
            },
        )
    }
}
