package app.fenbera

import app.cardimage.EventTypeUtils
import usecase.UseCase

/**
 * Passes only events that EventTypeUtils classes as type D.
 */
object ConfirmedCardFilter : mc.i_2<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return EventTypeUtils.isSuccess(event)
    }
}
