/*
 * Rx predicate that passes only the use-case events for which EventTypeUtils.isTypeBOrD returns
 * true.
 */
package app.fenbera

import app.cardimage.EventTypeUtils
import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase

object ReadyCardFilter : Predicate<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return EventTypeUtils.isTypeBOrD(event)
    }
}
