/*
 * Holds one predicate that passes only use-case events for which isCompletionEvent() returns true.
 */
package net.dorviria.component.myPage.ui

import cardimage.isCompletionEvent
import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase

internal object EventTestPredicate : Predicate<UseCase.UseCaseEvent> {
    override fun test(event: UseCase.UseCaseEvent): Boolean {
        return event.isCompletionEvent()
    }
}
