package extensions

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent
import util.toStateSource as eventsOf

// The events of one use case and their filters (see package util), in the forms that these callers use.

fun UseCase.toStateSource(): Flowable<UseCaseEvent> = eventsOf()

@JvmName("toStateSourceOf")
fun toStateSource(useCase: UseCase): Flowable<UseCaseEvent> = useCase.eventsOf()

fun UseCaseEvent.isSuccess(): Boolean = this is UseCaseEvent.SuccessEvent<*>

fun UseCase.observeEvents(): Flowable<UseCaseEvent> = eventsOf()

fun Observable<UseCaseEvent>.filterSuccess(): Observable<UseCaseEvent> = filter { it.isSuccess() }
