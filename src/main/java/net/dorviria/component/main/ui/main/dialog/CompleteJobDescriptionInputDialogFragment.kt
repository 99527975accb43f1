/*
 * Shows a dialog with a transparent window background and two buttons, and reports on every
 * dismissal whether the open-profile button was the one that closed it. The open-profile button
 * raises the showMyPage flag before dismissing, while the close button dismisses with the flag
 * left false. Because onDismiss sends the fragment result, a back press or outside tap also
 * reports, with showMyPage false.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import net.dorviria.R
import net.dorviria.component.main.databinding.DialogFragmentCompleteJobDescriptionInputBinding

class CompleteJobDescriptionInputDialogFragment : DialogFragment() {
    /**
     * Held only in this instance and read once in onDismiss. Only the open-profile button sets it
     * to true.
     */
    private var showMyPage = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFragmentCompleteJobDescriptionInputBinding.inflate(LayoutInflater.from(context))
        binding.openProfileButton.setOnClickListener {
            showMyPage = true
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Makes the window behind the inflated layout transparent, so only the layout's own
        // drawing shows.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after super.onDismiss under COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_KEY. The
        // bundle holds the single boolean.
        setFragmentResult(
            COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_KEY,
            Bundle().apply {
                putBoolean(COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_SHOW_MY_PAGE, showMyPage)
            }
        )
    }

    companion object {
        private const val TAG = "COMPLETE_JOB_DESCRIPTION_DIALOG_FRAGMENT_TAG"
        const val COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_KEY = "COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_KEY"
        /**
         * The string value differs from the constant's name, so readers of the result should use
         * this constant rather than retype the key.
         */
        const val COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_SHOW_MY_PAGE = "COMPLETE_JOB_DESCRIPTION_DIALOG_RESULT_SHOW_MAY_PAGE"

        /** The close button's click (app.dispatch.MultiActionClickListener kind 0): closes the dialog. */
        @JvmStatic
        fun onCloseClick(fragment: CompleteJobDescriptionInputDialogFragment, view: View) = fragment.dismiss()
    }
}
