/*
 * Shows the finish-editing dialog with continue, finish and cancel buttons. Each button reports
 * its BUTTON_ constant to a listener and then closes the dialog. onCreateDialog picks that
 * listener once, trying the target fragment before the host activity, and then wires the three
 * buttons. If neither one implements DialogCallbacks, a press reports nothing but still dismisses
 * the dialog.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class EditNordaTorDoneDialogFragment : DialogFragment() {

    companion object {
        const val BUTTON_CONTINUE = 1
        const val BUTTON_FINISH = 2
        const val BUTTON_CANCEL = 3

        /** Reports the continue press with the fragment's tag, then closes the dialog. */
        @JvmStatic
        fun onContinueButtonClick(fragment: EditNordaTorDoneDialogFragment, dialog: AlertDialog, view: View) {
            // Passes the fragment's tag with the constant, so the receiver gets the same
            // identifier the dialog was shown under; the null and false arguments are the same for
            // every button.
            fragment.callback?.onDialogClicked(fragment.tag, null, BUTTON_CONTINUE, false)
            dialog.dismiss()
        }

        /** Reports the finish press with the fragment's tag, then closes the dialog. */
        @JvmStatic
        fun onFinishButtonClick(fragment: EditNordaTorDoneDialogFragment, dialog: AlertDialog, view: View) {
            fragment.callback?.onDialogClicked(fragment.tag, null, BUTTON_FINISH, false)
            dialog.dismiss()
        }
    }

    var callback: AlertDialogFragment.DialogCallbacks? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        callback = targetFragment as? AlertDialogFragment.DialogCallbacks
            ?: activity as? AlertDialogFragment.DialogCallbacks

        // Inflated with no parent because the AlertDialog takes the view through setView and
        // attaches it itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_fragment_edit_educational_record_done, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()

        view.findViewById<View>(R.id.editContinueButton).setOnClickListener { onContinueButtonClick(this, dialog, it) }
        view.findViewById<View>(R.id.editFinishButton).setOnClickListener { onFinishButtonClick(this, dialog, it) }
        view.findViewById<View>(R.id.editCancelButton).setOnClickListener {
            callback?.onDialogClicked(tag, null, BUTTON_CANCEL, false)
            dialog.dismiss()
        }

        return dialog
    }
}
