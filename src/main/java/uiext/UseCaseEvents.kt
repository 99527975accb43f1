package uiext

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent
import util.errorEvents
import util.useCaseEvents

// The events of one use case (util.useCaseEvents) and their error filter, in the forms that the callers of this
// package use.

fun UseCase.toFlowable(): Flowable<UseCaseEvent> = useCaseEvents()

fun Flowable<UseCaseEvent>.filterErrors(): Flowable<UseCaseEvent.ErrorEvent> = errorEvents()
