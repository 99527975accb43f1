/*
 * Shows a generic server-error alert with an OK button for each error event it receives, using the
 * labelling-people activity's support fragment manager. Unlike LabelErrorEventHandler, it neither
 * inspects the throwable nor marks the event silent.
 */
package app.createpost.click

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import usecase.UseCase

class ServerErrorDialogConsumer(
    private val presenter: LabellingPeoplePresenter
) : Consumer<UseCase.UseCaseEvent.ErrorEvent> {
    override fun accept(event: UseCase.UseCaseEvent.ErrorEvent) {
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.common_connection_error_title
                messageId = R.string.v8_toast_error_server_error_string
                positiveTextId = R.string.common_action_ok
            }
            .build()
            .show(presenter.activity.supportFragmentManager, "")
    }

}
