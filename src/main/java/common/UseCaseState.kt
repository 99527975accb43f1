package common

import io.reactivex.rxjava3.core.Flowable
import usecase.UseCase
import usecase.UseCase.UseCaseEvent

/** The events of this use case's runs, as its executor reports them. */
val UseCase.state: Flowable<UseCaseEvent> get() = executor.eventsFor(this)

/** The successful runs only. */
val Flowable<UseCaseEvent>.success: Flowable<UseCaseEvent.SuccessEvent<*>>
    get() = ofType(UseCaseEvent.SuccessEvent::class.java)

/** The failed runs only. */
val Flowable<UseCaseEvent>.error: Flowable<UseCaseEvent.ErrorEvent>
    get() = ofType(UseCaseEvent.ErrorEvent::class.java)
