package net.dorviria.component.upload_card.ui.fenbeRa

import usecase.UseCase

internal class FinishConsumer(
    private val presenter: FenbeRaPresenter
    ) : mc.e_2<UseCase.UseCaseEvent> {

        /**
         * Any event, whatever it carries, finishes the screen.
         */
        override fun accept(value: UseCase.UseCaseEvent) {
            presenter.actions.finish()
        }

}
