/*
 * Rx predicate that passes a use-case event only when EventTypeUtils.isSuccess returns true for
 * it.
 */
package app.fenbera

import app.cardimage.EventTypeUtils
import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase

object ConfirmedCardFilter : Predicate<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return EventTypeUtils.isSuccess(event)
    }
}
