/*
 * Requests READ_PHONE_STATE, reports PERMISSION_GRANTED or PERMISSION_DENIED to a
 * PermissionRequestCallback and then removes itself. On first creation it finishes at once if the
 * permission is already held, and otherwise asks the system. The runtime result becomes a task
 * stored in requestPermissionsResultTask, which onResume runs once. A grant finishes. A denial
 * that should no longer show a rationale opens a dialog offering the app's settings screen.
 * Anything else finishes as denied. Returning from settings finishes with a fresh permission
 * check.
 */
package net.dorviria.common.ui.settings

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.domain.setting.PermissionRequestCallback
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class PhoneStatePermissionRequestFragment: Fragment(), AlertDialogFragment.DialogCallbacks {

    /**
     * Resource ids for the denial dialog, left internal so tests can read them.
     */
    @VisibleForTesting
    internal val deniedDialogTitle by lazy { R.string.v8_fragment_settings_phone_read_phone_permission_dialog_title }
    @VisibleForTesting
    internal val deniedDialogMessage by lazy { R.string.v8_fragment_settings_phone_read_phone_permission_dialog_message }

    var permissionRequestCallback: PermissionRequestCallback? = null
    /**
     * Holds at most one pending action, set by onRequestPermissionsResult and cleared by onResume
     * after it runs.
     */
    var requestPermissionsResultTask: (() -> Unit)? = null

    /**
     * This property shares its name with the checkPermission() method; bare uses read the
     * permission string, and calls with parentheses reach the method.
     */
    private val checkPermission by lazy { Manifest.permission.READ_PHONE_STATE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The target fragment takes priority over the activity; with neither, finish still removes
        // the fragment but reports to nobody.
        val targetFragment = targetFragment
        when {
            targetFragment is PermissionRequestCallback -> {
                permissionRequestCallback = targetFragment
            }
            activity is PermissionRequestCallback -> {
                permissionRequestCallback = activity as PermissionRequestCallback
            }
        }

        // Skipped on recreation so the system request is not issued twice.
        if (savedInstanceState == null) {
            checkPermission()
        }
    }

    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), checkPermission) == PackageManager.PERMISSION_GRANTED) {
            finish(PackageManager.PERMISSION_GRANTED)
        } else {
            requestPermissions(arrayOf(checkPermission), REQUEST_CODE_PERMISSION)
        }
    }

    fun finish(result: Int) {
        permissionRequestCallback?.onFinishedPermissionRequest(result, tag)
        // The removal is committed right away; onRequestPermissionsResult defers its finish calls
        // to onResume for the reason noted there.
        parentFragmentManager.beginTransaction()?.remove(this@PhoneStatePermissionRequestFragment)?.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With no context, nothing is reported and the fragment stays.
        context?.let {
            when (requestCode) {
                REQUEST_CODE_SETTING -> {
                    // The current permission state is sent as is, so granting in settings yields
                    // PERMISSION_GRANTED whichever way the user left the screen.
                    finish(ContextCompat.checkSelfPermission(it, checkPermission))
                }
            }
        }
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isLongClick: Boolean) {
        when (tag) {
            DIALOG_PERMISSION_DENIED -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> startActivityForResult(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(context?.packageName?.let { Uri.parse("package:$it") })
                        , REQUEST_CODE_SETTING)
                    else -> finish(PackageManager.PERMISSION_DENIED)
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        finish(PackageManager.PERMISSION_DENIED)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Handled in onResume so that fragment transactions run after state is restored
                requestPermissionsResultTask = if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    {
                        finish(PackageManager.PERMISSION_GRANTED)
                    }
                } else if (grantResults.isNotEmpty() && !shouldShowRequestPermissionRationale(checkPermission)) {
                    {
                        AlertDialogFragment.Builder().apply {
                            titleId = deniedDialogTitle
                            messageId = deniedDialogMessage
                            positiveTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_ok
                            negativeTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_cancel
                            targetFragment = this@PhoneStatePermissionRequestFragment
                            // The dialog's request code is separate from the permission and
                            // settings codes used here.
                            this.requestCode = 0
                        }
                            .build()
                            .show(parentFragmentManager, DIALOG_PERMISSION_DENIED)
                    }
                } else {
                    {
                        finish(PackageManager.PERMISSION_DENIED)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Invoked before clearing; a resume with no pending result does nothing.
        requestPermissionsResultTask?.invoke()
        requestPermissionsResultTask = null
    }

    companion object {
        private const val REQUEST_CODE_PERMISSION = 0
        /**
         * Matched in onActivityResult after returning from the app details settings screen.
         */
        private const val REQUEST_CODE_SETTING = 10
        /**
         * Tag for the denial dialog, matched in onDialogClicked.
         */
        const val DIALOG_PERMISSION_DENIED = "DIALOG_PERMISSION_DENIED"
    }
}
