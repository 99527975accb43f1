/*
 * Accepts only success events, which castToSuccessEvent then casts to SuccessEvent.
 */
package app.cardimage

import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase.UseCaseEvent

object IsShareEventFilter : Predicate<UseCaseEvent> {
  override fun test(t: UseCaseEvent): Boolean = t.isSuccessEvent()
}
