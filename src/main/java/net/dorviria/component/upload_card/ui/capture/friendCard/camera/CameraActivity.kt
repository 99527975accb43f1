/*
 * A tap on the bottom navigation only asks the view model for a scan mode. The mode in its UI
 * state then comes back through showScanMode, which checks the matching item and swaps the
 * fragment in the container, so the state decides what is shown. The same state drives the
 * sequential scan badge, and one-off events from the view model open dialogs, rebind the preview
 * or close the screen. Dialog answers return through onDialogClicked, matched by the tag each
 * dialog was shown with.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.camera

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.camera.ScanMode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.upload_card.databinding.ActivityCameraBinding
import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorFragment
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity

/**
 * Friend card camera: the bottom navigation switches between quick scan, sequential scan and QR
 * scan. The fragments share [CameraViewModel] with this activity.
 */
@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity(), AlertDialogFragment.DialogCallbacks {

    /**
     * Built on first use, which is setContentView in onCreate.
     */
    private val binding: ActivityCameraBinding by lazy { lazyValueOf(this) }
    private val viewModel: CameraViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        WindowCompat.getInsetsController(window, window.decorView)
            .hide(WindowInsetsCompat.Type.statusBars())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val scanMode = scanModeOf(item.itemId) ?: return@setOnItemSelectedListener false
            viewModel.scanModeSelectedHandler(scanMode)
            // True lets the navigation select the item at once; showScanMode later finds it
            // already selected.
            true
        }

        lifecycleScope.launch {
            // The collectors run only while the activity is started and begin again on each
            // return. Each sits in its own launch so that one collection does not hold up the
            // others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding.bottomNavigation.getOrCreateBadge(R.id.sequential_scan).isVisible = state.badgeCount > 0
                    }
                }
                launch {
                    // distinctUntilChanged keeps badge-only updates from replacing the fragment
                    // again.
                    viewModel.uiState.map { it.scanModeType }.distinctUntilChanged().collect { showScanMode(it) }
                }
                launch {
                    viewModel.eventFlow.collect { onEvent(it) }
                }
            }
        }
    }

    private fun showScanMode(scanMode: ScanMode) {
        val itemId = itemIdOf(scanMode)
        // Skipped when the item is already selected, as after a tap.
        if (binding.bottomNavigation.selectedItemId != itemId) {
            binding.bottomNavigation.menu.findItem(itemId)?.isChecked = true
        }
        // A fragment already added under the mode's name, such as one restored after recreation,
        // is reused instead of being made anew.
        val fragment = supportFragmentManager.findFragmentByTag(scanMode.name) ?: when (scanMode) {
            ScanMode.QuickScan -> QuickScanFragment()
            ScanMode.DalvaLor -> DalvaLorFragment()
            ScanMode.QRCodeScan -> QRCodeScanFragment()
        }
        // commitNow runs the replace at once, so the fragment is in place before the preview is
        // bound below.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, scanMode.name)
            .commitNow()
        // The QR fragment runs its own camera, so the shared preview is only bound for the others.
        if (scanMode.isUseNoai()) {
            binding.cameraPreview.visibility = View.VISIBLE
            viewModel.bind(binding.cameraPreview, this)
        } else {
            binding.cameraPreview.visibility = View.GONE
        }
    }

    private fun onEvent(event: CameraEvent) {
        when (event) {
            is CameraEvent.CameraOpenFailed -> showCameraOpenErrorDialog()
            // Binds the shared preview again whenever the view model asks for it.
            CameraEvent.BindPreview -> viewModel.bind(binding.cameraPreview, this)
            CameraEvent.CameraReady -> Unit
            CameraEvent.FinishActivity -> finish()
            CameraEvent.ShowConfirmUnsentCardDialog -> showUnsentCardConfirmDialog()
        }
    }

    /**
     * A cancelled dialog needs no action.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {}

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isLongClick: Boolean) {
        when (tag) {
            // Confirming opens the sequential scan list on top of the camera; cancelling keeps the
            // user here.
            DIALOG_TAG_UNSENT_CARD_CONFIRM -> if (which == DialogInterface.BUTTON_POSITIVE) {
                startActivity(Intent(this, SequentialFenbeRaListActivity::class.java))
            }
            // OK on the camera error closes the camera screen.
            DIALOG_TAG_FAILED_START_PREVIEW -> if (which == DialogInterface.BUTTON_POSITIVE) finish()
        }
    }

    private fun showCameraOpenErrorDialog() {
        // Returns if the dialog is already showing, so a repeated event does not stack a second
        // copy.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG_FAILED_START_PREVIEW) != null) return
        AlertDialogFragment.Builder().apply {
            titleId = R.string.bizcard_snap_alert_open_camera_error_title
            messageId = R.string.bizcard_snap_alert_open_camera_error_description
            positiveTextId = R.string.common_action_ok
            // Not cancelable: OK, which finishes the activity, is the only way out.
            cancelable = false
        }.build().show(supportFragmentManager, DIALOG_TAG_FAILED_START_PREVIEW)
    }

    private fun showUnsentCardConfirmDialog() {
        // Same guard as for the error dialog.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG_UNSENT_CARD_CONFIRM) != null) return
        AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_activity_camera_unsent_card_confirm_dialog_title
            messageId = R.string.v8_activity_camera_unsent_card_confirm_dialog_message
            positiveTextId = R.string.v8_common_confirm
            negativeTextId = R.string.v8_dialog_button_cancel_string
        }.build().show(supportFragmentManager, DIALOG_TAG_UNSENT_CARD_CONFIRM)
    }

    companion object {
        private const val DIALOG_TAG_UNSENT_CARD_CONFIRM = "DIALOG_TAG_UNSENT_CARD_CONFIRM"
        private const val DIALOG_TAG_FAILED_START_PREVIEW = "DIALOG_TAG_FAILED_START_PREVIEW"

        /** Inflates activity_camera and binds its views. */
        @JvmStatic
        fun lazyValueOf(activity: CameraActivity): ActivityCameraBinding {
            // Inflated with no parent, as the root is then set as the content view.
            val root = activity.layoutInflater.inflate(R.layout.activity_camera, null) as ConstraintLayout
            return ActivityCameraBinding(root, root.findViewById(R.id.bottom_navigation), root, root.findViewById(R.id.camera_preview))
        }

        private fun itemIdOf(scanMode: ScanMode): Int = when (scanMode) {
            ScanMode.QuickScan -> R.id.quick_scan
            ScanMode.DalvaLor -> R.id.sequential_scan
            ScanMode.QRCodeScan -> R.id.qr_code_scan
        }

        /**
         * The reverse of itemIdOf over every ScanMode entry, so the two cannot drift apart.
         * R.id.sequential_scan gives DalvaLor, and an id that no entry maps to gives null.
         */
        private fun scanModeOf(itemId: Int): ScanMode? = ScanMode.entries.find { itemIdOf(it) == itemId }
    }
}
