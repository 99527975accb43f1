/*
 * Asks the user to allow drawing over other apps, reports the outcome to a
 * PermissionRequestCallback and then removes itself. On first creation it checks
 * Settings.canDrawOverlays and either finishes at once or shows a confirmation dialog whose
 * positive button opens the system overlay settings screen. When that screen returns, the fragment
 * watches the SYSTEM_ALERT_WINDOW app op and finishes on its first change. A negative button or a
 * cancelled dialog finishes directly. Because finish reads the current overlay state, the reported
 * result follows the system setting, not the button pressed.
 */
package net.dorviria.common.ui.settings

import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.core.domain.setting.PermissionRequestCallback
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class OverlayPermissionRequestFragment: Fragment(), AlertDialogFragment.DialogCallbacks {

    private val dialogTitle by lazy { R.string.v8_fragment_settings_phone_read_phone_permission_dialog_title }
    private val dialogMessage by lazy { R.string.v8_fragment_settings_phone_overlay_permission_dialog_message }

    var permissionRequestCallback: PermissionRequestCallback? = null

    private var opChangedListener: AppOpsManager.OnOpChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The target fragment wins over the activity; if neither implements the callback, it stays
        // null and finish only removes the fragment.
        val targetFragment = targetFragment
        when {
            targetFragment is PermissionRequestCallback -> {
                permissionRequestCallback = targetFragment
            }
            activity is PermissionRequestCallback -> {
                permissionRequestCallback = activity as PermissionRequestCallback
            }
        }

        // Runs only on first creation, so a configuration change does not repeat the check or
        // stack a second dialog.
        if (savedInstanceState == null) {
            checkPermission()
        }
    }

    private fun checkPermission() {
        val context = context

        // A null context also takes the finish branch, which then reports PERMISSION_DENIED.
        if (context != null && !Settings.canDrawOverlays(context)) {
            AlertDialogFragment.Builder().apply {
                titleId = dialogTitle
                messageId = dialogMessage
                positiveTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_ok
                negativeTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_cancel
                // Dialog clicks and cancels come back to this fragment's DialogCallbacks methods,
                // matched by the DIALOG_PERMISSION tag.
                targetFragment = this@OverlayPermissionRequestFragment
                requestCode = 0
            }
                .build()
                .show(parentFragmentManager, DIALOG_PERMISSION)
        } else {
            finish()
        }
    }

    private fun requestOverlayPermission() {
        val uri = Uri.parse("package:" + requireContext().packageName)
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri),
            REQUEST_SYSTEM_OVERLAY
        )
    }

    fun finish() {
        // Granted only when a context exists and canDrawOverlays is true; for example, a detached
        // fragment reports PERMISSION_DENIED.
        val result = if (context?.let { Settings.canDrawOverlays(it) } == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        permissionRequestCallback?.onFinishedPermissionRequest(result, tag)
        // The callback is told before removal, with this fragment's tag so callers can tell
        // requests apart.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isLongClick: Boolean) {
        when (tag) {
            DIALOG_PERMISSION -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> requestOverlayPermission()
                    else -> finish()
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        finish()
    }

    override fun onDestroy() {
        stopWatchingOverlayOp()
        super.onDestroy()
    }

    private fun stopWatchingOverlayOp() {
        // The field is cleared before unregistering, so a later call, such as from onDestroy after
        // onOpChanged, does nothing.
        val listener = opChangedListener ?: return
        opChangedListener = null
        (context?.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager)?.stopWatchingMode(listener)
    }

    /**
     * Neither requestCode nor resultCode is checked; the outcome is taken from the app op watch
     * started below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Finish once the overlay permission state has changed
        context?.let { context ->
            (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).apply {
                // Drops any earlier listener so at most one watch is registered at a time.
                stopWatchingOverlayOp()
                val listener = object: AppOpsManager.OnOpChangedListener {
                    override fun onOpChanged(op: String?, packageName: String?) {
                        // Unregisters itself first, so one watch leads to at most one finish.
                        stopWatchingMode(this)
                        opChangedListener = null
                        finish()
                    }
                }
                opChangedListener = listener
                startWatchingMode(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    context.packageName,
                    listener
                )
            }
        }
    }

    companion object {
        /**
         * Passed to startActivityForResult, though onActivityResult does not compare it.
         */
        private const val REQUEST_SYSTEM_OVERLAY = 10
        const val DIALOG_PERMISSION = "DIALOG_PERMISSION"
    }
}
