/*
 * Accepts only events whose use case is a LabelSyncUseCase and drops events from any other use
 * case.
 */
package app.createpost.click

import app.label2.LabelSyncUseCase
import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase

class UpdateLabelEventFilter : Predicate<UseCase.UseCaseEvent> {

    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return event.useCase is LabelSyncUseCase
    }
}
