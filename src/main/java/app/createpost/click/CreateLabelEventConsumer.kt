/*
 * Handles the events of the label-creation use case. A success event shows a confirmation toast,
 * returns the new label ID to the calling activity with RESULT_OK and closes it. An error event
 * goes to the presenter's error handler, and canceled or executed events are ignored.
 */
package app.createpost.click

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.domain.label.LabelId
import toast.showMessage
import usecase.UseCase

class CreateLabelEventConsumer(private val presenter: CreateLabelPresenter) : Consumer<UseCase.UseCaseEvent> {

    override fun accept(event: UseCase.UseCaseEvent) {
        when (event) {
            is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                // The cast assumes every success event's result is a LabelId; any other result
                // type throws ClassCastException.
                val label = event.result as LabelId
                val ctx = presenter.activity.applicationContext
                if (ctx != null) {
                    showMessage(ctx, ctx.getString(R.string.tag_icon_create_new_titlebar_done_toast), Handler(Looper.getMainLooper()))
                }
                val data = Intent().putExtra("RESULT_KEY_CREATED_LABEL_ID", label)
                with(presenter.activity) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }

            is UseCase.UseCaseEvent.ErrorEvent -> presenter.errorEventHandler.showError(event)

            is UseCase.UseCaseEvent.CanceledEvent, is UseCase.UseCaseEvent.ExecutedEvent -> {
            }
        }
    }
}
