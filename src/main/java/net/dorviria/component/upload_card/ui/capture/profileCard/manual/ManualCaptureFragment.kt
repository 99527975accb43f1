/*
 * Drives the manual profile-card capture screen by relaying user input to two view models and
 * rendering their output. Taps on the focus area show a focus ring and ask the activity-scoped
 * camera model to focus there. Flings and the shot-mode labels change the shot mode, and the
 * shutter takes a picture and hands the result to the fragment's own model. Three flows are
 * collected from onViewCreated: camera binding, capture events (error toast, completed picture,
 * preview screen) and screen state (enabled flags and shot-mode indicator). The binding exists
 * only between onCreateView and onDestroyView.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.manual

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import capture.CaptureMode
import dagger.hilt.android.AndroidEntryPoint
import velvevio.launchInLifecycle
import views.NonNullFlingListener
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing.DuplicateServiceErrorHandler
import net.dorviria.R
import net.dorviria.component.upload_card.databinding.FragmentManualCaptureBinding
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraAction
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraViewModel
import net.dorviria.domain.capture.CameraResult
import shot.ShotMode
import viewext.setPreventMultipleClick
import viewext.setPreventMultipleTouch
import viewext.startAnimationAwait

@AndroidEntryPoint
class ManualCaptureFragment : Hilt_ManualCaptureFragment() {

    private var _binding: FragmentManualCaptureBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * callbacks that can outlive the view must not touch it.
     */
    private val binding get() = _binding!!

    private val viewModel: ManualCaptureViewModel by viewModels()
    /**
     * Scoped to the host activity, so it is the same instance for every fragment in that activity
     * and outlives this fragment's view.
     */
    private val profileCardCameraViewModel: ProfileCardCameraViewModel by activityViewModels()

    /**
     * Lazy because requireContext needs an attached fragment; it is first built on the first touch
     * in initViews, after gestureListener has been assigned.
     */
    internal val gestureDetector by lazy {
        GestureDetector(requireContext(), gestureListener)
    }

    // A tap focuses the camera at that point; a horizontal fling switches between single and double shot.
    private val gestureListener: GestureDetector.OnGestureListener = object : NonNullFlingListener() {
        // Holds the running focus coroutine; while it is active, further taps are consumed but
        // ignored, so focus requests never overlap.
        private var job: Job? = null

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            if (job?.isActive == true) return true
            job = lifecycleScope.launch {
                // The event coordinates are relative to autoFocusTapArea, so its left and top are
                // added to place the ring in parent coordinates. For example, a tap at x=50 in an
                // area whose left is 20 centres the ring at 70. focusAt still receives the raw
                // area-relative values.
                startFocusAnimation(
                    binding.focusImage,
                    event.x + binding.autoFocusTapArea.left,
                    event.y + binding.autoFocusTapArea.top,
                )
                profileCardCameraViewModel.focusAt(event.x, event.y)
            }
            return true
        }

        override fun onFlingEvent(event: MotionEvent, e2: MotionEvent, f2: Float): Boolean {
            // Only the sign and size of f2 matter: f2=250 selects SINGLE and f2=-250 selects
            // DOUBLE. f2=80 falls under the threshold and returns false, leaving the event
            // unconsumed.
            if (abs(f2) > SWIPE_VELOCITY_THRESHOLD) {
                val mode = if (f2 > 0) ShotMode.SINGLE else ShotMode.DOUBLE
                viewModel.changeShotMode(mode)
                return true
            }
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            startGuideAnimation(binding.navigationImageView)
        }
    }

    override fun onStart() {
        super.onStart()
        // isPreviewLoading is set true here only when the camera object already exists; otherwise
        // it waits for CompletedBindCamera in onViewCreated to set it.
        val hasCamera = profileCardCameraViewModel.noai != null
        viewModel.isPreviewLoading.update { hasCamera }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(binding)
        // Each collector is tied to the view lifecycle with the STARTED state, so it is bound to
        // the view, not the fragment.
        profileCardCameraViewModel.eventFlow.onEach {
            if (it == ProfileCardCameraAction.CompletedBindCamera) {
                viewModel.isPreviewLoading.update { true }
            }
        }.launchInLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewModel.eventFlow.onEach {
            when (it) {
                CaptureEvent.ErrorTakePicture -> showErrorTakePictureToast()

                is CaptureEvent.FinishTakePicture -> {
                    // Only the front image path is passed on, always with false as the second
                    // argument.
                    profileCardCameraViewModel.completeTakePicture(
                        CameraResult(it.photoData.frontPath, false)
                    )
                }

                is CaptureEvent.OpenPreview -> {
                    startActivity(
                        UnsentCardDetailActivity.createIntent(
                            requireContext(),
                            it.photoData, true
                        )
                    )
                }
            }
        }.launchInLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewModel.state.onEach {
            binding.previewButton.isEnabled = it.isEnabledPreviewButton
            binding.previewButton.setImageDrawable(it.previewImage?.toDrawable(resources))
            binding.changeCaptureModeButton.isEnabled = it.isEnabledChangeCaptureModeButton
            binding.shutterButton.isEnabled = it.isEnabledShutterButton
            binding.shotModeTextSingleShot.isEnabled = it.isEnabledSelectShotMode
            binding.shotModeTextDoubleShot.isEnabled = it.isEnabledSelectShotMode
            // The tap area shares the shot-mode flag, so focus taps and flings are disabled
            // whenever the shot-mode labels are.
            binding.autoFocusTapArea.isEnabled = it.isEnabledSelectShotMode
            // Called on every state emission; setShotMode returns early when the selection already
            // matches.
            setShotMode(it.shotMode)
        }.launchInLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    private fun initViews(binding: FragmentManualCaptureBinding) {
        binding.autoFocusTapArea.setPreventMultipleTouch(lifecycleScope) { _, event ->
            event?.let(gestureDetector::onTouchEvent)
        }
        binding.changeCaptureModeButton.setOnClickListener {
            profileCardCameraViewModel.switchCameraType(CaptureMode.AUTO)
        }
        binding.closeButton.setOnClickListener {
            profileCardCameraViewModel.finish()
        }
        // The block runs in the view lifecycle scope and can suspend. An exception from
        // manualTakePicture or onPictureTaken still passes through the finally block before
        // propagating.
        binding.shutterButton.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            // The saving flag is reset and the camera preview restarted even if taking the picture fails.
            viewModel.isSaving.update { true }
            try {
                val result = profileCardCameraViewModel.manualTakePicture()
                viewModel.onPictureTaken(result)
            } finally {
                viewModel.isSaving.update { false }
                val noai = profileCardCameraViewModel.noai
                noai?.startPreview()
            }
        }
        binding.previewButton.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            viewModel.previewButtonClick()
        }
        binding.shotModeTextSingleShot.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            viewModel.changeShotMode(ShotMode.SINGLE)
        }
        binding.shotModeTextDoubleShot.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            viewModel.changeShotMode(ShotMode.DOUBLE)
        }
    }

    private fun setShotMode(shotMode: ShotMode) {
        val isSingleShot = shotMode == ShotMode.SINGLE
        // Skips the work when both labels already show the requested mode, so repeated state
        // emissions do not restart the transition.
        if (binding.shotModeTextSingleShot.isSelected == isSingleShot &&
            binding.shotModeTextDoubleShot.isSelected != isSingleShot
        ) return
        // Each mode reads its own dimension; the indicator's end margin decides which label it
        // sits under.
        val marginEnd =
            if (isSingleShot) requireContext().resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_single)
            else requireContext().resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_double)
        binding.shotModeTextSingleShot.isSelected = isSingleShot
        binding.shotModeTextDoubleShot.isSelected = !isSingleShot
        binding.shotModeLayout.run {
            // Clones the layout's current constraints and changes one margin.
            // beginDelayedTransition runs before applyTo, so the margin change animates over 200
            // ms instead of jumping.
            ConstraintSet().apply {
                clone(this@run)
                setMargin(R.id.anchor_shot_mode_text_left, ConstraintSet.END, marginEnd)
                TransitionManager.beginDelayedTransition(
                    this@run,
                    AutoTransition().apply {
                        setDuration(200L)
                        setInterpolator(AccelerateDecelerateInterpolator())
                    }
                )
            }.applyTo(this@run)
        }
    }

    private fun showErrorTakePictureToast() {
        val context = requireContext()
        DuplicateServiceErrorHandler.showMessage(
            context,
            context.getString(R.string.v8_bizcard_snap_alert_take_picture_error_text),
            Handler(Looper.getMainLooper())
        )
    }

    /**
     * Subtracts half the view size so the ring is centred on the point. For example, x=300, y=400
     * with an 80x80 view gives margins of 260 and 360.
     */
    private fun startFocusAnimation(focusView: View, x: Float, y: Float) {
        var fx = x.toInt()
        var fy = y.toInt()
        fx -= (focusView.width / 2)
        fy -= (focusView.height / 2)
        val params = focusView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(fx, fy, 0, 0)
        focusView.layoutParams = params
        focusView.clearAnimation()
        focusView.visibility = View.VISIBLE
        // Shrinks from 2x to 1x about the view centre over 300 ms.
        val scaleAnim: Animation = ScaleAnimation(
            2.0f, 1.0f, 2.0f, 1.0f,
            focusView.width / 2.0f, focusView.height / 2.0f
        ).apply {
            duration = 300L
            fillAfter = true
        }
        val alphaAnim: Animation = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            // The fade starts 400 ms into the set and lasts 300 ms, so the whole effect ends at
            // 700 ms, when the ring is made invisible.
            startOffset = 400L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    focusView.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // Passing true makes the set's interpolator apply to both child animations.
        val animSet = AnimationSet(true).apply {
            addAnimation(scaleAnim)
            addAnimation(alphaAnim)
        }
        focusView.animation = animSet
    }

    /**
     * Runs on every resume: it waits 500 ms, fades the guide over 2500 ms at constant speed, then
     * removes it from layout with GONE.
     */
    private suspend fun startGuideAnimation(guideView: View) {
        delay(500L)
        guideView.startAnimationAwait(AlphaAnimation(1f, 0f).apply {
            duration = 2500L
            interpolator = LinearInterpolator()
        })
        guideView.visibility = View.GONE
    }

    companion object {
        /**
         * Compared against the absolute value of the fling velocity in onFlingEvent; equal or
         * lower values do not switch the mode.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
