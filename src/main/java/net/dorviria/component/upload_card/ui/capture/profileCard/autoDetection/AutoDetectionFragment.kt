/*
 * Runs the automatic-detection capture screen of the profile card camera. It wires the views to a
 * fragment-scoped AutoDetectionViewModel and to the ProfileCardCameraViewModel that it shares with
 * the host activity. Camera-side flows from the shared model (region actions, torch state and bind
 * events) feed the local model. The local model's UI state and save events flow back to the views,
 * and a saved picture goes back to the shared model. The binding lives only from onCreateView to
 * onDestroyView, so delayed work reads it null-safely.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import velvevio.launchWithLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util4.isJapaneseLocale
import app.billing.DuplicateServiceErrorHandler
import viewext.setPreventMultipleClick
import viewext.startAnimationAwait

import net.dorviria.component.upload_card.databinding.FragmentAutoDetectionBinding
import capture.profilecard.CaptureMode
import capture.profilecard.FlashMode
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraAction
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraViewModel

@AndroidEntryPoint
class AutoDetectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null at any other time.
     */
    private var _binding: FragmentAutoDetectionBinding? = null
    /**
     * Throws IllegalArgumentException if read outside the view's lifetime, so use it only where
     * the view surely exists.
     */
    private val binding: FragmentAutoDetectionBinding
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Built through Hilt's assisted creation callback, so the local model receives the mode-switch
     * flag at construction instead of reading arguments itself.
     */
    private val viewModel by viewModels<AutoDetectionViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AutoDetectionViewModel.Factory> {
                // Bundle.getBoolean returns false when the key is absent, so a fragment created
                // without the flag behaves as if switching is not allowed.
                it.create(requireArguments().getBoolean(KEY_CAN_SWITCH_MODE))
            }
        }
    )

    /**
     * Scoped to the activity, so the camera, torch and capture results are shared with the host
     * and sibling fragments.
     */
    private val profileCardCameraViewModel by activityViewModels<ProfileCardCameraViewModel>()

    companion object {
        private const val KEY_CAN_SWITCH_MODE =
            "KEY_CAN_SWITCH_MODE"

        /** The view model's creation callback: the mode-switch flag comes from the arguments. */
        @JvmStatic
        fun handleFactory(fragment: AutoDetectionFragment, factory: AutoDetectionViewModel.Factory) =
            factory.create(fragment.requireArguments().getBoolean(KEY_CAN_SWITCH_MODE))
    }


    /** Hilt's view model factory of the host camera screen, which builds the view models of its fragments too. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = (FragmentAutoDetectionBinding.inflate(layoutInflater))
        return binding.root
    }


    override fun onDestroyView() {
        // Dropping the binding before super releases the view tree, so the fragment does not keep
        // it after destruction.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A non-null noai means the camera was already bound before this resume, for example on
        // return to the screen. That bind event may have been emitted when nothing was collecting.
        val isInitialized = profileCardCameraViewModel.noai != null
        viewModel.isCameraInitialized.update { isInitialized }
    }

    private fun initViews() {
        val ocrNaviText = if (isJapaneseLocale()) {
            // Japanese locales get the quick-scan guide text; every other locale gets the generic
            // OCR navigation text.
            getString(net.dorviria.R.string.v8_quick_scan_detect_guide_text)
        } else {
            getString(net.dorviria.R.string.initial_registration_conductor_ocr_camera_navi)
        }
        binding.captureMessage.setText(ocrNaviText)

        // The finally block clears the analyzing flag and calls noai?.startPreview() whether takePicture()
        // returns or throws, so the analyzing state cannot stay set after a failed shot.
        binding.shutterButton.setPreventMultipleClick(viewLifecycleOwner.lifecycleScope) {
            try {
                // Set before the shot so the local state can reflect analysis while takePicture
                // runs.
                viewModel.isAnalyzing.update { true }

                // The result of the shared model's takePicture is passed to the local model, which
                // reports the outcome through its events.
                viewModel.onPictureTaken(profileCardCameraViewModel.takePicture())
            } finally {
                viewModel.isAnalyzing.update { false }

                profileCardCameraViewModel.noai?.startPreview()
            }
        }

        binding.closeButton.setOnClickListener {
            // Closing is delegated to the shared model, which owns the host screen.
            profileCardCameraViewModel.finish()
        }

        binding.flashButton.setOnClickListener {
            // Reads the current torch state once, so each tap flips it: ON turns the torch off,
            // OFF turns it on.
            val enableTorch = when (profileCardCameraViewModel.initializationState.value) {
                FlashMode.ON -> false
                FlashMode.OFF -> true
                FlashMode.NOT_INITIALIZED -> return@setOnClickListener // Flash is not available.
            }

            // The button icon is not changed here; it follows isFlashOn in the state collector
            // once onChangeTorchState sees the new torch state.
            profileCardCameraViewModel.noai!!.enableTorch(enableTorch)
        }

        // Start region display animations
        binding.regionView.start(viewLifecycleOwner.lifecycleScope)

        binding.modeSwitchMessage.setOnClickListener {
            // Only clears the flag; the state collector then applies it to messageVisible.
            viewModel.isVisibleSwitchModeMessage.update { false }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            startNaviViewAnimation()
        }
    }

    // Fades out the navi view after 5 sec, then blinks the capture message once
    private suspend fun startNaviViewAnimation() {
        // 5 * 1000L is 5000 ms before the navi view starts fading.
        delay(5 * 1000L)

        // Reads _binding null-safely rather than through binding, whose getter would throw if the
        // view were gone after the delay.
        _binding?.let { binding ->
            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 2000
            }
            binding.captureNaviView.startAnimationAwait(fadeOutAnimation)
        }

        _binding?.captureNaviView?.isVisible = false

        _binding?.captureMessage?.isVisible = true

        _binding?.let { binding ->
            val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                duration = 2000
                // With REVERSE and a repeat count of 1, the message fades in over 2000 ms and back
                // out over 2000 ms. The whole sequence thus ends about 5 + 2 + 4 = 11 seconds
                // after launch.
                repeatMode = Animation.REVERSE
                repeatCount = 1
            }
            binding.captureMessage.startAnimationAwait(fadeInAnimation)
        }

        // Hidden after the reverse pass so it stays gone instead of snapping back to full opacity.
        _binding?.captureMessage?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Each emitted state is applied to every control, so the views always mirror the latest
        // state rather than accumulating changes.
        viewModel.state.onEach { uiState ->
            binding.closeButton.isEnabled = uiState.isEnableCloseButton
            binding.shutterButton.isEnabled = uiState.isEnableShutterButton

            binding.flashButton.setImageResource(if (uiState.isFlashOn) net.dorviria.R.drawable.autodetection_ic_flash_on else net.dorviria.R.drawable.autodetection_ic_flash_off)

            binding.changeCaptureModeButton.isEnabled = uiState.isEnableChangeCaptureModeButton
            // GONE also removes the button's layout space when mode switching is not offered.
            binding.changeCaptureModeButton.visibility = if (uiState.isVisibleChangeCaptureModeButton) View.VISIBLE else View.GONE

            binding.modeSwitchMessage.messageVisible = uiState.isVisibleSwitchModeMessage

            // A null detection result leaves the last drawn regions on screen.
            uiState.detectedResult?.let { binding.regionView.updateRegions(it) }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        // Region actions from the shared camera are passed straight to the local model, which
        // turns them into detectedResult.
        profileCardCameraViewModel.actionFlow.onEach(viewModel::onRegionDetected)
            .launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        profileCardCameraViewModel.initializationStateFlow.onEach(viewModel::onChangeTorchState)
            .launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        profileCardCameraViewModel.eventFlow.onEach { event ->
            if (event == ProfileCardCameraAction.CompletedBindCamera) {
                viewModel.isCameraInitialized.update { true }
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        viewModel.events.onEach { event ->
            when (event) {
                SaveEvent.ShowSavingInProgress -> {
                    binding.regionView.startAnimations()
                }

                is SaveEvent.SavePictureFinished -> {
                    // Hands the saved capture back to the shared model, which continues the card
                    // flow.
                    profileCardCameraViewModel.completeTakePicture(event.cameraResult)
                }

                SaveEvent.SavePictureFailed -> {
                    val context = requireContext()
                    // Errors are shown through the handler with a main-looper Handler and the
                    // take-picture error text.
                    DuplicateServiceErrorHandler.showMessage(
                        context,
                        context.getString(net.dorviria.R.string.v8_bizcard_snap_alert_take_picture_error_text),
                        Handler(Looper.getMainLooper()),
                    )
                }
            }
        }.launchWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        binding.changeCaptureModeButton.setOnClickListener {
            // Moves the shared camera to manual mode; this screen offers no way back to auto
            // detection.
            profileCardCameraViewModel.switchCameraType(CaptureMode.MANUAL)
        }
    }
}
