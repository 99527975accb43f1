/*
 * Closes the labelling-people presenter's activity for each success event it receives; the event's
 * result is never read.
 */
package app.createpost.click

import io.reactivex.rxjava3.functions.Consumer
import usecase.UseCase

class FinishActivityConsumer(private val presenter: LabellingPeoplePresenter) : Consumer<UseCase.UseCaseEvent.SuccessEvent<*>> {

    override fun accept(event: UseCase.UseCaseEvent.SuccessEvent<*>) {
        with(presenter.activity) {
            finish()
        }
    }
}
