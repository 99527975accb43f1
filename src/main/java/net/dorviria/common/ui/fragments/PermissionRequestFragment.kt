/*
 * Gates the launch of an Intent behind Android runtime permissions, using a fragment that has no
 * view. Companion factories pack the intent, the permission list, the dialog and toast string ids
 * and an optional request code into the arguments, then add the fragment to a FragmentManager. On
 * first creation it checks the permissions and either launches the intent or shows an explanation
 * dialog. A click on that dialog triggers the system permission request. The system's answer is
 * stored as a task and run in onResume, which either launches, cancels with a toast, or offers the
 * app's settings screen.
 */
package net.dorviria.common.ui.fragments

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import toast.showMessage

/**
 * Implements DialogCallbacks so clicks and cancellations from the AlertDialogFragment instances
 * shown here come back to this fragment; the dialog tag tells onDialogClicked which of the two
 * dialogs fired.
 */
class PermissionRequestFragment : Fragment(), AlertDialogFragment.DialogCallbacks {
    /**
     * Chosen once in onCreate and may stay null when neither the target fragment nor the activity
     * implements the interface, so every call site uses a safe call.
     */
    private var afterFinishedCallback: AfterFinishedCallback? = null

    /**
     * onRequestPermissionsResult で決めた処理。onResume で実行する
     */
    private var requestPermissionsResultTask: (() -> Unit)? = null

    /**
     * The factory leaves the key out when the request code is null, and getInt would return 0 for
     * a missing key, so containsKey is what keeps "no request code" apart from a real code of 0.
     */
    val requestCode: Int? by lazy {
        val arguments = requireArguments()
        if (arguments.containsKey(RECEIVE_KEY_REQUEST_CODE)) arguments.getInt(RECEIVE_KEY_REQUEST_CODE) else null
    }
    internal val nextIntent: Intent by lazy {
        // The !! assumes the fragment was built through newFragment; a fragment created any other
        // way fails on first access.
        requireArguments().getParcelable<Intent>(RECEIVE_KEY_INTENT)!!
    }
    internal val checkPermissions: ArrayList<String> by lazy {
        requireArguments().getStringArrayList(RECEIVE_KEY_CHECK_PERMISSIONS)!!
    }
    @get:StringRes
    internal val requestDialogTitle: Int by lazy {
        // getInt yields 0 when the key is missing, which is not a valid string resource, so these
        // ids must all be supplied by the factory.
        requireArguments().getInt(RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING)
    }
    @get:StringRes
    internal val requestDialogMessage: Int by lazy {
        requireArguments().getInt(RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING)
    }
    @get:StringRes
    internal val deniedDialogTitle: Int by lazy {
        requireArguments().getInt(RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING)
    }
    @get:StringRes
    internal val deniedDialogMessage: Int by lazy {
        requireArguments().getInt(RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING)
    }
    @get:StringRes
    internal val deniedToastMessage: Int by lazy {
        requireArguments().getInt(RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target fragment takes priority over the host activity. With a null request code, the
        // factories set no target, so only the activity can receive the cancel callback.
        if (targetFragment is AfterFinishedCallback) {
            afterFinishedCallback = targetFragment as AfterFinishedCallback
        } else if (activity is AfterFinishedCallback) {
            afterFinishedCallback = activity as AfterFinishedCallback
        }
        // The check runs only on first creation. A fragment recreated from saved state does not
        // relaunch the intent or stack a second request dialog.
        if (savedInstanceState == null) {
            checkPermission()
        }
    }

    /**
     * all() is true for an empty list, so an empty permission list launches straight away. With
     * [WRITE_CONTACTS, READ_CONTACTS] where only READ_CONTACTS is granted, all() is false and the
     * request dialog is shown.
     */
    private fun checkPermission() = when {
        checkPermissions.all { permission ->
            ContextCompat.checkSelfPermission(requireContext(), permission) == PERMISSION_GRANTED
        } ->
            // 許可がある場合
            launchNextIntent()

        else ->
            // ユーザーが許可をしていない場合
            AlertDialogHelper.showTitleMessage(
                parentFragmentManager,
                this,
                requestDialogTitle,
                requestDialogMessage,
                DIALOG_REQUEST_PERMISSION
            )
    }

    /**
     * With no request code, the intent is started plainly. With a code but no target, the activity
     * starts it for result, so the result goes to the activity. In those two cases the fragment
     * removes itself at once. With both a code and a target, it starts the intent itself and stays
     * alive to forward the result.
     */
    private fun launchNextIntent() {
        if (requestCode == null) {
            requireActivity().startActivity(nextIntent)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        } else if ((targetFragment == null)) {
            requireActivity().startActivityForResult(nextIntent, requestCode!!)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        } else {
            startActivityForResult(nextIntent, requestCode!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reached through the third branch of launchNextIntent, where targetFragment was non-null.
        // The result is passed on unchanged, and only then is this fragment removed.
        targetFragment!!.onActivityResult(requestCode, resultCode, data)
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Called when either dialog is dismissed without a button. The caller is told of the cancel,
     * the fragment is removed, and the denied toast is shown if a context is still attached.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {
        afterFinishedCallback?.permissionRequestCanceled()
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
        context?.let {
            showMessage(it, it.getString(deniedToastMessage), Handler(Looper.getMainLooper()))
        }
    }

    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, checked: Boolean) {
        when (tag) {
            // Any button on the request dialog leads to the system prompt, because `which` is not
            // checked here. The answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_PERMISSION.
            DIALOG_REQUEST_PERMISSION ->
                requestPermissions(checkPermissions.toTypedArray(), REQUEST_CODE_PERMISSION)
            DIALOG_PERMISSION_DENIED -> {
                // commit() schedules the removal rather than running it at once, so requireContext
                // and startActivity below still run on an attached fragment.
                parentFragmentManager.beginTransaction().remove(this).commit()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // パーミッションが設定されてない場合は端末の設定画面に遷移する
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package:" URI points the details screen at this app, where the user can
                    // turn the permissions on by hand.
                    intent.data = Uri.parse("package:" + requireContext().packageName)
                    startActivity(intent)
                } else {
                    context?.let {
                        showMessage(it, it.getString(deniedToastMessage), Handler(Looper.getMainLooper()))
                    }
                    afterFinishedCallback?.permissionRequestCanceled()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Only the code this fragment used for its own request is handled; results for any other
        // code are ignored.
        when (requestCode) {
            REQUEST_CODE_PERMISSION ->
                requestPermissionsResultTask = when {
                    // Every entry of grantResults must be granted, and an empty result counts as
                    // not granted.
                    grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED } ->
                        // リクエストが許可された場合
                        this::launchNextIntent

                    // Every permission must still allow a rationale for this branch to be taken.
                    // With WRITE_CONTACTS returning true and READ_CONTACTS returning false, the
                    // code falls through to the settings dialog.
                    checkPermissions.all { permission ->
                        shouldShowRequestPermissionRationale(permission)
                    } -> {
                        // リクエストが拒否された場合
                        // この拒否はandroidのダイアログ上に表示される拒否の選択肢をユーザが選んだ場合のみ通過する
                        this::finishWithCancel
                    }
                    else ->
                        // リクエストが拒否された場合
                        // この拒否はandroidのダイアログ「今後表示しない」にチェックを入れられた場合
                        this::showPermissionDeniedDialog
                }
        }
    }

    /**
     * onResume runs the stored task once, so the dialog or transaction it starts happens while the
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        // パーミッション結果の処理は onResume まで遅らせて実行する
        requestPermissionsResultTask?.invoke()

        // 一応消しておく
        requestPermissionsResultTask = null
    }

    /**
     * The positive button sends the user to the app settings and the negative button cancels with
     * a toast, both handled under the DIALOG_PERMISSION_DENIED tag in onDialogClicked. Setting
     * this fragment as target routes the dialog callbacks back here.
     */
    internal fun showPermissionDeniedDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = deniedDialogTitle
            messageId = deniedDialogMessage
            positiveTextId = R.string.v8_fragment_request_permission_dialog_permission_denied_positive_button
            negativeTextId = R.string.v8_dialog_button_cancel_string
            targetFragment = this@PermissionRequestFragment
            requestCode = REQUEST_CODE_PERMISSION
        }.build().show(parentFragmentManager, DIALOG_PERMISSION_DENIED)
    }

    /**
     * The toast is shown before the removal is committed, and the cancel callback fires last,
     * after the removal has been scheduled.
     */
    internal fun finishWithCancel() {
        context?.let {
            showMessage(it, it.getString(deniedToastMessage), Handler(Looper.getMainLooper()))
        }
        parentFragmentManager.beginTransaction()
            .remove(this@PermissionRequestFragment)
            .commit()
        afterFinishedCallback?.permissionRequestCanceled()
    }

    /**
     * Implemented by the target fragment or the host activity. It is called on each cancel path: a
     * dismissed dialog, a denial that still allows a rationale, and the negative button of the
     * denied dialog.
     */
    interface AfterFinishedCallback {
        fun permissionRequestCanceled()
    }

    companion object {
        /**
         * This tag is what isShown looks up; most starters below add the fragment under it.
         */
        private const val PERMISSION_REQUEST_FRAGMENT_TAG = "PERMISSION_REQUEST_FRAGMENT_TAG"
        private const val DIALOG_REQUEST_PERMISSION = "DIALOG_REQUEST_PERMISSION"
        private const val DIALOG_PERMISSION_DENIED = "DIALOG_PERMISSION_DENIED"
        /**
         * Used both for the system permission request and as the request code of the denied
         * dialog.
         */
        private const val REQUEST_CODE_PERMISSION = 0
        private const val RECEIVE_KEY_REQUEST_CODE = "RECEIVE_KEY_REQUEST_CODE"
        private const val RECEIVE_KEY_INTENT = "RECEIVE_KEY_INTENT"
        private const val RECEIVE_KEY_CHECK_PERMISSIONS = "RECEIVE_KEY_CHECK_PERMISSIONS"
        private const val RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING = "RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING"
        private const val RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING = "RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING"
        private const val RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING = "RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING"
        private const val RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING = "RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING"
        private const val RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING = "RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING"

        /**
         * Returns true while a fragment added under PERMISSION_REQUEST_FRAGMENT_TAG is present in
         * the given manager.
         */
        @JvmStatic
        fun isShown(fragmentManager: FragmentManager): Boolean =
            fragmentManager.findFragmentByTag(PERMISSION_REQUEST_FRAGMENT_TAG) != null

        @JvmStatic
        fun startFragmentForContactsSetting(intent: Intent, targetFragment: Fragment, requestCode: Int?) {
            val fragment = newFragment(
                intent = intent,
                checkPermissions = arrayListOf(WRITE_CONTACTS, READ_CONTACTS),
                requestDialogTitleId = R.string.v8_dialog_title_check_string,
                requestDialogMessageId = R.string.v8_fragment_setting_write_contacts_dialog_request_permission_message,
                deniedDialogTitleId = R.string.v8_fragment_setting_write_contacts_dialog_permission_denied_title,
                deniedDialogMessageId = R.string.v8_fragment_setting_write_contacts_dialog_permission_denied_message,
                deniedToastMessageId = R.string.v8_fragment_setting_write_contacts_dialog_permission_denied_toast,
                requestCode = requestCode
            )
            // The target is set only with a request code. Without a code, launchNextIntent starts
            // the intent plainly, so the result needs no forwarding.
            if (requestCode != null) {
                fragment.setTargetFragment(targetFragment, requestCode)
            }
            // The fragment is added to the target's parent manager with no container, so it has no
            // view and exists only for its callbacks.
            targetFragment.parentFragmentManager.beginTransaction().add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG).commit()
        }

        @JvmStatic
        fun startFragmentForContactsInitialize(intent: Intent, fragmentManager: FragmentManager, requestCode: Int?) {
            startFragment(
                intent = intent,
                checkPermissions = arrayListOf(
                    WRITE_CONTACTS,
                    READ_CONTACTS
                ),
                requestDialogTitleId = R.string.v8_fragment_initial_write_contacts_dialog_request_permission_title,
                requestDialogMessageId = R.string.v8_fragment_initial_write_contacts_dialog_request_permission_message,
                deniedDialogTitleId = R.string.v8_fragment_initial_write_contacts_dialog_permission_denied_title,
                deniedDialogMessageId = R.string.v8_fragment_initial_write_contacts_dialog_permission_denied_message,
                deniedToastMessageId = R.string.v8_fragment_initial_write_contacts_dialog_permission_denied_toast,
                fragmentManager = fragmentManager,
                requestCode = requestCode
            )
        }

        @JvmStatic
        fun addCameraFragmentToTarget(intent: Intent, targetFragment: Fragment, requestCode: Int?) {
            // Same flow as startFragmentForContactsSetting, but for the camera permission and the
            // camera launch strings.
            val fragment = newFragment(
                intent,
                checkPermissions = arrayListOf(CAMERA),
                requestDialogTitleId = R.string.v8_fragment_camera_launch_dialog_request_permission_title,
                requestDialogMessageId = R.string.v8_fragment_camera_launch_dialog_request_permission_message,
                deniedDialogTitleId = R.string.v8_fragment_camera_launch_dialog_permission_denied_title,
                deniedDialogMessageId = R.string.v8_fragment_camera_launch_dialog_permission_denied_message,
                deniedToastMessageId = R.string.v8_fragment_camera_launch_dialog_permission_denied_toast,
                requestCode = requestCode
            )
            if (requestCode != null) {
                fragment.setTargetFragment(targetFragment, requestCode)
            }
            targetFragment.parentFragmentManager
                .beginTransaction()
                .add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG)
                .commit()
        }

        @JvmStatic
        fun startFragmentForCamera(intent: Intent, fragmentManager: FragmentManager, requestCode: Int?) {
            // No target is set here, so a non-null request code makes the activity start the
            // intent for result.
            val fragment = newFragment(
                intent = intent,
                checkPermissions = arrayListOf(CAMERA),
                requestDialogTitleId = R.string.v8_fragment_camera_launch_dialog_request_permission_title,
                requestDialogMessageId = R.string.v8_fragment_camera_launch_dialog_request_permission_message,
                deniedDialogTitleId = R.string.v8_fragment_camera_launch_dialog_permission_denied_title,
                deniedDialogMessageId = R.string.v8_fragment_camera_launch_dialog_permission_denied_message,
                deniedToastMessageId = R.string.v8_fragment_camera_launch_dialog_permission_denied_toast,
                requestCode = requestCode
            )
            fragmentManager.beginTransaction().add(fragment, "").commit()
        }

        /**
         * Builds the fragment without adding it. The request code key is written only when it is
         * non-null, which is how the lazy requestCode property reads null.
         */
        @JvmStatic
        fun newFragment(
            intent: Intent,
            checkPermissions: ArrayList<String>,
            @StringRes requestDialogTitleId: Int,
            @StringRes requestDialogMessageId: Int,
            @StringRes deniedDialogTitleId: Int,
            @StringRes deniedDialogMessageId: Int,
            @StringRes deniedToastMessageId: Int,
            requestCode: Int?
        ): PermissionRequestFragment {
            val fragment = PermissionRequestFragment()
            val args = Bundle()
            args.putParcelable(RECEIVE_KEY_INTENT, intent)
            args.putStringArrayList(RECEIVE_KEY_CHECK_PERMISSIONS, checkPermissions)
            args.putInt(RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING, requestDialogTitleId)
            args.putInt(RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING, requestDialogMessageId)
            args.putInt(RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING, deniedDialogTitleId)
            args.putInt(RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING, deniedDialogMessageId)
            args.putInt(RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING, deniedToastMessageId)
            if (requestCode != null) {
                args.putInt(RECEIVE_KEY_REQUEST_CODE, requestCode)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * The manager-based variant: no target fragment is set, so results for a non-null request
         * code go to the activity.
         */
        @JvmStatic
        fun startFragment(
            intent: Intent,
            checkPermissions: ArrayList<String>,
            @StringRes requestDialogTitleId: Int,
            @StringRes requestDialogMessageId: Int,
            @StringRes deniedDialogTitleId: Int,
            @StringRes deniedDialogMessageId: Int,
            @StringRes deniedToastMessageId: Int,
            fragmentManager: FragmentManager,
            requestCode: Int?
        ) {
            val fragment = newFragment(
                intent,
                checkPermissions,
                requestDialogTitleId,
                requestDialogMessageId,
                deniedDialogTitleId,
                deniedDialogMessageId,
                deniedToastMessageId,
                requestCode
            )
            fragmentManager.beginTransaction().add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG).commit()
        }

        /**
         * Requires a non-null request code and always sets the target, so launchNextIntent keeps
         * the fragment alive and onActivityResult forwards the result to targetFragment.
         */
        @JvmStatic
        fun startFragment(
            intent: Intent,
            checkPermissions: ArrayList<String>,
            @StringRes requestDialogTitleId: Int,
            @StringRes requestDialogMessageId: Int,
            @StringRes deniedDialogTitleId: Int,
            @StringRes deniedDialogMessageId: Int,
            @StringRes deniedToastMessageId: Int,
            targetFragment: Fragment,
            requestCode: Int
        ) {
            val fragment = newFragment(
                intent,
                checkPermissions,
                requestDialogTitleId,
                requestDialogMessageId,
                deniedDialogTitleId,
                deniedDialogMessageId,
                deniedToastMessageId,
                requestCode
            )
            fragment.setTargetFragment(targetFragment, requestCode)
            targetFragment.parentFragmentManager
                .beginTransaction()
                .add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG)
                .commit()
        }
    }
}
