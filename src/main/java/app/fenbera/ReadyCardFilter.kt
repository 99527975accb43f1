package app.fenbera

import app.cardimage.EventTypeUtils
import usecase.UseCase

/**
 * Passes only events that EventTypeUtils classes as type B or D.
 */
object ReadyCardFilter : mc.i_2<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return EventTypeUtils.isTypeBOrD(event)
    }
}
