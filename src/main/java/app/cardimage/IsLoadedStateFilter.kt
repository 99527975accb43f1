/*
 * Accepts only ErrorEvent values, so the cast in castToErrorEvent cannot fail.
 */
package app.cardimage

import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase.UseCaseEvent

object IsLoadedStateFilter : Predicate<UseCaseEvent> {
  override fun test(t: UseCaseEvent): Boolean = t is UseCaseEvent.ErrorEvent
}
