package app.cardimage

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent

fun UseCase.toStateSource(): Flowable<UseCaseEvent> = executor.eventsFor(this)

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

fun UseCaseEvent.isSuccessEvent(): Boolean = this is UseCaseEvent.SuccessEvent<*>

/** isSuccessOrErrorEvent under the name some callers use. */
fun UseCaseEvent.isTypeBOrD(): Boolean = isSuccessOrErrorEvent()

/** True for a success event. */
val UseCaseEvent.isTypeD: Boolean get() = isSuccessEvent()

@JvmName("toStateSourceOf")
fun toStateSource(useCase: UseCase): Flowable<UseCaseEvent> = useCase.toStateSource()

/** The use case's events under the names some callers use. */
fun UseCase.events(): Flowable<UseCaseEvent> = toStateSource()

fun Flowable<UseCaseEvent>.errors() = castToErrorEvent()

/** The success events, under the name the job-change dialog reads its save results by. */
fun Flowable<UseCaseEvent>.toResultSource() = castToSuccessEvent()

fun UseCaseEvent.isFinished(): Boolean = isSuccessOrErrorEvent()

@JvmName("isSuccessOf")
fun isSuccess(event: UseCaseEvent): Boolean = event.isSuccessEvent()

/** The event helpers above, under the object name their callers use. */
object EventTypeUtils {
  @JvmStatic
  fun toStateSource(useCase: UseCase): Flowable<UseCaseEvent> = useCase.toStateSource()

  @JvmStatic
  fun observeState(useCase: UseCase): Flowable<UseCaseEvent> = useCase.toStateSource()

  @JvmStatic
  fun events(useCase: UseCase): Flowable<UseCaseEvent> = useCase.toStateSource()

  @JvmStatic
  fun errorEvents(events: Flowable<UseCaseEvent>) = events.castToErrorEvent()

  @JvmStatic
  fun successEvents(events: Flowable<UseCaseEvent>) = events.castToSuccessEvent()

  /** True once the use case has finished, with success or with an error. */
  @JvmStatic
  fun isCompleted(event: UseCaseEvent): Boolean = event.isSuccessOrErrorEvent()

  @JvmStatic
  fun isTypeBOrD(event: UseCaseEvent): Boolean = event.isSuccessOrErrorEvent()

  @JvmStatic
  fun isSuccess(event: UseCaseEvent): Boolean = event.isSuccessEvent()

  @JvmStatic
  fun filterCompleted(events: Flowable<UseCaseEvent>): Flowable<UseCaseEvent> = events.filter { it.isSuccessOrErrorEvent() }
}
