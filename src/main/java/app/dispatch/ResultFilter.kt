/*
 * Accepts only events for which isTypeBOrD holds and rejects all others.
 */
package app.dispatch

import app.cardimage.isTypeBOrD
import functions.Predicate
import usecase.UseCase

/**
 * イベントを絞り込む述語。
 */
internal object ResultFilter : Predicate<UseCase.Event> {

    override fun test(t: UseCase.Event): Boolean {
        return t.isTypeBOrD()
    }
}
