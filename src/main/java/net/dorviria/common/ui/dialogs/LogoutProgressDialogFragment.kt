package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.dorviria.R

/**
 * The progress dialog shown while the logout runs; the screen that shows it dismisses it by its
 * tag when the logout ends.
 */
class LogoutProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ProgressDialog(requireActivity()).apply {
            setMessage(getString(R.string.v8_dialog_message_progress_string))
            @Suppress("DEPRECATION")
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }

    companion object {
        /** Shows the dialog under tag; allowCancel decides whether back or an outside touch closes it. */
        @JvmStatic
        fun show(manager: FragmentManager, tag: String, allowCancel: Boolean): LogoutProgressDialogFragment =
            LogoutProgressDialogFragment().also {
                it.isCancelable = allowCancel
                it.show(manager, tag)
            }
    }
}
