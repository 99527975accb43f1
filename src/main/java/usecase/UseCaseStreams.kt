package usecase

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase.UseCaseEvent

// The events of one use case (UseCaseExecutor.eventsFor) and their tests, in the forms that the callers of this
// package use.

fun UseCase.toStateSource(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun UseCase.observeState(): Flowable<UseCaseEvent> = executor.eventsFor(this)

fun UseCaseEvent.isSuccess(): Boolean = this is UseCaseEvent.SuccessEvent<*>

/** A run has finished loading once it succeeded. */
fun UseCaseEvent.isLoaded(): Boolean = isSuccess()

/** A run is completed once it succeeded or failed. */
fun UseCaseEvent.isCompleted(): Boolean = isSuccess() || this is UseCaseEvent.ErrorEvent

fun Flowable<UseCaseEvent>.filterSuccess(): Flowable<UseCaseEvent> = filter { it.isSuccess() }

/** How a run shows its progress, under the name some callers use. */
typealias ExecutionMode = ProgressType
