package uiutils

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent
import usecase.isCompleted as uIsCompleted
import usecase.toStateSource

// The events of one use case and their tests (usecase.UseCaseStreams) in the forms that the callers of this
// package use.

fun UseCase.asUseCase(): Flowable<UseCaseEvent> = toStateSource()

val UseCaseEvent.isCompleted: Boolean get() = uIsCompleted()
