/*
 * Runs a full-screen camera screen for capturing a profile card of the kind named by the launching
 * intent. After the layout is set, noai is bound to the preview in a coroutine: failure shows a
 * blocking error dialog, and success passes noai to the view model and feeds its flows into it.
 * The view model's eventFlow then drives finishing, with or without a result, and the overview
 * dialog, while cameraTypeFlow picks which capture fragment fills the container. onDestroy clears
 * the view model's reference and state.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.welrerio.noai.Noai
import dagger.hilt.android.AndroidEntryPoint
import velvevio.collectInLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.upload_card.databinding.ActivityProfileCardCameraBinding
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.manual.ManualCaptureFragment
import capture.profilecard.CaptureMode
import capture.profilecard.FlashMode
import capture.profilecard.ProfileCardTarget

@AndroidEntryPoint
class ProfileCardCameraActivity : Hilt_ProfileCardCameraActivity(), AlertDialogFragment.DialogCallbacks {
    companion object {
        /**
         * Intent extra key the caller must fill with a ProfileCardTarget; shootingTarget reads it.
         */
        const val RECEIVE_KEY_SHOOTING_TARGET = "RECEIVE_KEY_SHOOTING_TARGET"

        /**
         * Tag for the camera error dialog; onDialogClicked matches on it, so it must stay unique
         * here.
         */
        private const val DIALOG_TAG_FAILED_START_PREVIEW = "DIALOG_TAG_FAILED_START_PREVIEW"
        private const val DIALOG_KEY_PROFILE_ATTENTION = "DIALOG_KEY_PROFILE_ATTENTION"
    }

    @Inject
    lateinit var noai: Noai

    private val binding by lazy { ActivityProfileCardCameraBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ProfileCardCameraViewModel>()

    /**
     * Read on first use, not at creation; a missing extra throws IllegalArgumentException at that
     * moment. It is internal, so other code in the module can read it.
     */
    internal val shootingTarget by lazy {
        requireNotNull(
            IntentCompat.getSerializableExtra(intent, RECEIVE_KEY_SHOOTING_TARGET, ProfileCardTarget::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set first because binding.cameraPreview is handed to noai below.
        setContentView(binding.root)

        WindowCompat.getInsetsController(window, window.decorView)
            .hide(WindowInsetsCompat.Type.statusBars())
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The bind runs in lifecycleScope, so it is cancelled if the activity is destroyed first;
        // onFailure and onSuccess each run only for their own outcome.
        lifecycleScope.launch {
            noai.bindToLifecycle(binding.cameraPreview, this@ProfileCardCameraActivity)
                .onFailure {
                    showCameraOpenErrorDialog()
                }
                .onSuccess {
                    // Hand the bound camera to the view model and start observing torch and detection results
                    viewModel.noai = noai
                    noai.enableTorch(false)
                    noai.shutdown()
                    viewModel.setNoai(noai)
                    noai.getErrorFlow()
                        .onEach(viewModel::onTorchStateChanged)
                        .collectInLifecycle(lifecycle, Lifecycle.State.STARTED)
                    noai.observeState()
                        .onEach(viewModel::onDetected)
                        .collectInLifecycle(lifecycle, Lifecycle.State.STARTED)
                }
        }

        // CloseWithTakenPicture sets RESULT_OK with the picture under KEY_CAMERA_RESULT before
        // finish(), so the caller receives it; Close finishes without a result, so the caller gets
        // the default RESULT_CANCELED.
        viewModel.eventFlow
            .onEach { event ->
                when (event) {
                    ProfileCardCameraAction.CompletedBindCamera -> { /* NOP */ }
                    is ProfileCardCameraAction.CloseWithTakenPicture ->
                        setResult(RESULT_OK, Intent().apply { putExtra("KEY_CAMERA_RESULT", event.cameraResult) })
                            .also { finish() }

                    ProfileCardCameraAction.Close -> finish()
                    ProfileCardCameraAction.ShowOverview -> {
                        showOverviewDialogIfNeeded()
                    }
                }
            }
            .collectInLifecycle(lifecycle, Lifecycle.State.STARTED)

        // distinctUntilChanged stops repeat modes from redoing the transaction: AUTO, AUTO, MANUAL
        // gives two replaces. A fragment already tagged with the mode name is reused rather than
        // created again.
        viewModel.cameraTypeFlow
            .map { it.camera }
            .distinctUntilChanged()
            .onEach { cameraMode ->
                val fragment = supportFragmentManager.findFragmentByTag(cameraMode.name)
                    ?: when (cameraMode) {
                        CaptureMode.AUTO -> AutoDetectionFragment().apply {
                            // Mode switching is allowed for every target except
                            // FIRST_PROFILE_CARD: PROFILE_CARD gives true, FIRST_PROFILE_CARD
                            // gives false.
                            arguments = bundleOf(
                                "KEY_CAN_SWITCH_MODE"
                                        to (shootingTarget != ProfileCardTarget.FIRST_PROFILE_CARD)
                            )
                        }
                        CaptureMode.MANUAL -> ManualCaptureFragment()
                    }

                // commitNow applies the replace at once, so the container holds the new fragment
                // before the next mode is handled; nothing is added to the back stack.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, cameraMode.name)
                    .commitNow()
            }
            .collectInLifecycle(lifecycle, Lifecycle.State.STARTED)
    }

    override fun onDestroy() {
        // The view model can outlive this activity across a configuration change, so this drops
        // its reference to the noai bound to this activity.
        viewModel.noai = null
        // Resets the state, so the next activity bound to this view model starts from
        // NOT_INITIALIZED.
        viewModel.initializationState.update { FlashMode.NOT_INITIALIZED }
        super.onDestroy()
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {}

    /**
     * Only the camera error dialog reacts to clicks; the overview dialogs fall through the when
     * and are just dismissed.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isActivated: Boolean) {
        when (tag) {
            DIALOG_TAG_FAILED_START_PREVIEW -> if (which == DialogInterface.BUTTON_POSITIVE) {
                finish()
            }
        }
    }

    // region dialog
    private fun showCameraOpenErrorDialog() {
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.bizcard_snap_alert_open_camera_error_title
                messageId = R.string.bizcard_snap_alert_open_camera_error_description
                positiveTextId = R.string.common_action_ok
                // Not cancelable, so the only way out is the OK button, which finishes the
                // activity.
                cancelable = false
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_FAILED_START_PREVIEW)
    }

    private fun showOverviewDialogIfNeeded() {
        when (shootingTarget) {
            // The first profile card shows no overview dialog.
            ProfileCardTarget.FIRST_PROFILE_CARD -> Unit
            ProfileCardTarget.PROFILE_CARD -> {
                AlertDialogFragment.Builder()
                    .apply {
                        titleId = R.string.common_action_confirmation
                        positiveTextId = R.string.common_action_close
                        messageId = R.string.profile_item_my_new_business_card_dialog
                    }
                    .build()
                    .show(supportFragmentManager, DIALOG_KEY_PROFILE_ATTENTION)
            }
            // Shares the tag of the PROFILE_CARD dialog, since only one of the two is ever shown
            // for a given target.
            ProfileCardTarget.CURRENT_MAIN_CARD -> {
                AlertDialogFragment.Builder()
                    .apply {
                        titleId = R.string.common_action_confirmation
                        positiveTextId = R.string.common_action_ok
                        messageId = R.string.profile_item_my_current_main_card_dialog
                    }
                    .build()
                    .show(supportFragmentManager, DIALOG_KEY_PROFILE_ATTENTION)
            }
        }
    }
    // endregion dialog
}
