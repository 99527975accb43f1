package app.createpost.click

import app.label2.LabelByNameLoader
import mc.i_2
import usecase.UseCase

class CreateLabelEventFilter : i_2<UseCase.UseCaseEvent> {

    /**
     * Passes only events whose use case is a LabelByNameLoader, so the create consumer never sees
     * other use cases' events.
     */
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return event.useCase is LabelByNameLoader
    }
}
