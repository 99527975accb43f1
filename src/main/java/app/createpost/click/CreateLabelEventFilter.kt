/*
 * Accepts only events whose use case is a LabelByNameLoader; events from every other use case are
 * filtered out.
 */
package app.createpost.click

import app.label2.LabelByNameLoader
import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase

class CreateLabelEventFilter : Predicate<UseCase.UseCaseEvent> {

    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return event.useCase is LabelByNameLoader
    }
}
