package app.createpost.click

import app.label2.LabelSyncUseCase
import mc.i_2
import usecase.UseCase

class UpdateLabelEventFilter : i_2<UseCase.UseCaseEvent> {

    /**
     * Passes only events whose use case is a LabelSyncUseCase, keeping update events apart from
     * create events.
     */
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return event.useCase is LabelSyncUseCase
    }
}
