/*
 * Shows a spinner progress dialog that the user cannot cancel, with at most one shown per
 * FragmentManager. show looks up the dialog by a fixed tag and returns an existing one instead of
 * adding a second, and dismiss finds it by the same tag. The message travels in the arguments and
 * falls back to a default string when it is absent or empty.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.dorviria.R

/**
 * 処理待ちダイアログを表示するDialogFragment
 * 表示中はキャンセルできない
 */
class ProgressDialogFragment : DialogFragment() {

    /**
     * 常にキャンセル不可にするため、
     * setCancelable自体も無効化
     */
    override fun setCancelable(cancelable: Boolean) {
        // The argument is ignored, so any caller, including the framework, can only set false.
        super.setCancelable(false)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null arguments, a missing key and an empty string all lead to the default resource text.
        val message = arguments?.getString(BUNDLE_KEY_MESSAGE).let {
            when {
                TextUtils.isEmpty(it) -> getString(R.string.v8_dialog_message_progress_string)
                else -> it
            }
        }
        return ProgressDialog(activity).apply {
            setMessage(message)
            @Suppress("DEPRECATION")
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
    }

    companion object {

        private const val DIALOG_KEY_PROGRESS = "DIALOG_KEY_PROGRESS"
        private const val BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE"

        @rd.e_2
        @MainThread
        @JvmStatic
        fun showProgressDialog(manager: FragmentManager, message: String?): DialogFragment = show(manager, message)

        @MainThread
        @JvmStatic
        fun dismissProgressDialog(manager: FragmentManager) = dismiss(manager)

        @MainThread
        fun dismiss(fm: FragmentManager) {
            // Does nothing when no fragment with the tag is present.
            val fragment = fm.findFragmentByTag(DIALOG_KEY_PROGRESS) as ProgressDialogFragment?
            fragment?.dismiss()
        }

        @MainThread
        @rd.e_2
        fun show(fm: FragmentManager, message: String?): ProgressDialogFragment {
            // Reusing the tagged fragment keeps repeated show calls from stacking dialogs; an
            // existing dialog keeps its original message.
            val fragment = fm.findFragmentByTag(DIALOG_KEY_PROGRESS) as ProgressDialogFragment?
            return if (fragment != null) {
                fragment
            } else {
                ProgressDialogFragment().apply {
                    // Arguments are left unset for empty text, so onCreateDialog uses the default
                    // message.
                    if (!TextUtils.isEmpty(message)) {
                        arguments = Bundle().apply { putString(BUNDLE_KEY_MESSAGE, message) }
                    }
                    show(fm, DIALOG_KEY_PROGRESS)
                }
            }
        }

    }

}
