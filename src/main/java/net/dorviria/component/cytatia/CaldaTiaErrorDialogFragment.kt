/*
 * Shows a standard alert whose title and message come from resource IDs stored in the fragment
 * arguments. Its OK button only dismisses. onDismiss posts an empty result under
 * FRAGMENT_RESULT_KEY, so callers are notified however the dialog is closed.
 */
package net.dorviria.component.cytatia

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import util.requireNonNullValue
import dagger.android.support.DaggerDialogFragment
import net.dorviria.R

class CaldaTiaErrorDialogFragment : DaggerDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments must be present. Both values are read as integer resource IDs for setTitle
        // and setMessage.
        val title = requireNonNullValue(arguments).getInt(EXTRA_KEY_ERROR_TITLE)
        val description = requireNonNullValue(arguments).getInt(EXTRA_KEY_ERROR_DESCRIPTION)
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.common_action_ok) { _, _ -> dismiss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the OK button and a back press, because
        // cancelling is left enabled.
        setFragmentResult(FRAGMENT_RESULT_KEY, Bundle())
    }

    companion object {
        private const val EXTRA_KEY_ERROR_TITLE = "EXTRA_KEY_ERROR_TITLE"
        private const val EXTRA_KEY_ERROR_DESCRIPTION = "EXTRA_KEY_ERROR_DESCRIPTION"

        const val TAG = "TOUCH_EXCHANGE_NOT_COMPATIBLE_ERROR_DIALOG_FRAGMENT"

        /**
         * This is the key listeners use to learn that the dialog has closed.
         */
        const val FRAGMENT_RESULT_KEY = "TOUCH_EXCHANGE_NOT_COMPATIBLE_ERROR_DIALOG_FRAGMENT_RESULT_KEY"
    }
}
