/*
 * Closes the screen on any use-case event by calling finish on the presenter's view, without
 * reading the event.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import io.reactivex.rxjava3.functions.Consumer
import usecase.UseCase

internal class FinishConsumer(
    private val presenter: FenbeRaPresenter
    ) : Consumer<UseCase.UseCaseEvent> {

        override fun accept(value: UseCase.UseCaseEvent) {
            presenter.actions.finish()
        }

}
