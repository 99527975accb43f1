package util

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent

// The events of one use case (UseCaseExecutor.eventsFor) and their filters, in the forms that the callers of this
// package use.

fun UseCase.toStateSource(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun UseCase.useCaseEvents(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun UseCase.resultEvents(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun UseCase.getState(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun UseCase.asStateSource(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun Flowable<UseCaseEvent>.successEvents(): Flowable<UseCaseEvent.SuccessEvent<*>> = ofType(UseCaseEvent.SuccessEvent::class.java)

fun Flowable<UseCaseEvent>.successEvent(): Flowable<UseCaseEvent.SuccessEvent<*>> = successEvents()

fun Flowable<UseCaseEvent>.successes(): Flowable<UseCaseEvent.SuccessEvent<*>> = successEvents()

fun Flowable<UseCaseEvent>.errorEvents(): Flowable<UseCaseEvent.ErrorEvent> = ofType(UseCaseEvent.ErrorEvent::class.java)

fun Flowable<UseCaseEvent>.errors(): Flowable<UseCaseEvent.ErrorEvent> = errorEvents()

fun Flowable<UseCaseEvent>.filterFailure(): Flowable<UseCaseEvent.ErrorEvent> = errorEvents()

fun UseCaseEvent.isSuccess(): Boolean = this is UseCaseEvent.SuccessEvent<*>

/** Success, error and cancel end a run; only ExecutedEvent does not. */
fun UseCaseEvent.isTerminated(): Boolean = this !is UseCaseEvent.ExecutedEvent

fun UseCaseEvent.isTerminal(): Boolean = isTerminated()

/** Drops the ExecutedEvent that starts a run, so only the events that end one pass. */
fun Flowable<UseCaseEvent>.notBlockEventsOnLoading(): Flowable<UseCaseEvent> = filter { it.isTerminated() }

/** The event stream of a use case, for callers that name this package's object. */
object UseCaseStreams {
    fun events(useCase: UseCase): Flowable<UseCaseEvent> = useCase.executor.eventsFor(useCase)
}
