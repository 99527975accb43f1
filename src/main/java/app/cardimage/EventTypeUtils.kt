package app.cardimage

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent

fun UseCase<Unit>.toStateSource() = stateStore.observe(this)

/**
 * The filter must come first, because cast throws ClassCastException on any other event type.
 */
fun Flowable<UseCaseEvent>.castToErrorEvent() = filter(IsLoadedStateFilter)
  .cast(UseCaseEvent.ErrorEvent::class.java)

fun Flowable<UseCaseEvent>.castToSuccessEvent() = filter(IsShareEventFilter)
  .cast(UseCaseEvent.SuccessEvent::class.java)

/**
 * True for either terminal outcome, success or error.
 */
fun UseCaseEvent.isSuccessOrErrorEvent(): Boolean = isSuccessEvent() || this is UseCaseEvent.ErrorEvent

fun UseCaseEvent.isSuccessEvent(): Boolean = this is UseCaseEvent.SuccessEvent
