package utils

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent
import usecase.filterSuccess as uFilterSuccess
import usecase.toStateSource as uToStateSource

// The events of one use case and their filters (usecase.UseCaseStreams) in the forms that the callers of this
// package use.

fun UseCase.toStateSource(): Flowable<UseCaseEvent> = uToStateSource()

fun Flowable<UseCaseEvent>.filterSuccess(): Flowable<UseCaseEvent> = uFilterSuccess()

fun Flowable<UseCaseEvent>.filterError(): Flowable<UseCaseEvent.ErrorEvent> = ofType(UseCaseEvent.ErrorEvent::class.java)
