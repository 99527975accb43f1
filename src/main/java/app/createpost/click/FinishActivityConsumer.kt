package app.createpost.click

import mc.e_2
import usecase.UseCase

class FinishActivityConsumer(private val presenter: LabellingPeoplePresenter) : e_2<UseCase.UseCaseEvent.SuccessEvent<*>> {

    /**
     * Any success finishes the activity without setting a result.
     */
    override fun accept(event: UseCase.UseCaseEvent.SuccessEvent<*>) {
        with(presenter.activity) {
            finish()
        }
    }
}
