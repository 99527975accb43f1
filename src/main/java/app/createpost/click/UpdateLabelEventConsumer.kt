/*
 * Handles the events of the label update use case. A success event shows an update-confirmation
 * toast and closes the activity without setting a result. Errors go to the presenter's error
 * handler, and canceled or executed events are ignored.
 */
package app.createpost.click

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import toast.showMessage
import usecase.UseCase

class UpdateLabelEventConsumer(private val presenter: UpdateLabelPresenter) : Consumer<UseCase.UseCaseEvent> {

    override fun accept(event: UseCase.UseCaseEvent) {
        when (event) {
            is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                // With no application context the toast is skipped, but the activity still
                // finishes.
                val ctx = presenter.activity.applicationContext
                if (ctx != null) {
                    showMessage(
                        ctx, ctx.getString(R.string.contact_tag_edit_toast_success_update_tag_toast),
                        Handler(Looper.getMainLooper())
                    )
                }
                presenter.activity.finish()
            }

            is UseCase.UseCaseEvent.ErrorEvent -> presenter.errorEventHandler.showError(event)

            is UseCase.UseCaseEvent.CanceledEvent, is UseCase.UseCaseEvent.ExecutedEvent -> {
            }
        }
    }
}
