/*
 * Turns a use-case error event into an alert dialog on the given fragment manager. A
 * duplicated-name failure gets its own message, and any other throwable gets a generic
 * server-error message. On both paths the event is then marked silent.
 */
package app.createpost.click

import androidx.fragment.app.FragmentManager
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.label.domain.exception.DuplicatedLabelNameException
import usecase.UseCase

class LabelErrorEventHandler(val fragmentManager: FragmentManager) {
    fun showError(error: UseCase.UseCaseEvent.ErrorEvent) {
        // The check is by type, so subclasses of DuplicatedLabelNameException also get the
        // duplicate-name message.
        val isDuplicateNameError = error.throwable is DuplicatedLabelNameException

        if (isDuplicateNameError) {
            AlertDialogFragment.Builder()
                .apply {
                    messageId = R.string.duplicated_tag_name
                    positiveTextId = R.string.common_action_ok
                    titleId = R.string.common_connection_error_title
                }
                .build()
                .show(fragmentManager, "")
        } else {
            AlertDialogFragment.Builder()
                .apply {
                    titleId = R.string.common_connection_error_title
                    messageId = R.string.v8_toast_error_server_error_string
                    positiveTextId = R.string.common_action_ok
                }
                .build()
                .show(fragmentManager, "")
        }

        // Runs on both branches after the dialog is shown, so the event is flagged silent
        // whichever message was used.
        error.silent = true
    }
}
