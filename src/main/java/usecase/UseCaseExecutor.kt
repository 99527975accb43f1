/*
 * Runs use-case singles and broadcasts their lifecycle. executeUseCase wraps each single in
 * Single.using, where ExecuteMapper supplies the buffered source and CancelEmitter is the
 * disposer. It subscribes on the IO scheduler and attaches a SuccessHandler and an ErrorHandler,
 * which publish to events and remove the use case from runningUseCases. The events methods expose
 * that relay as Flowables, optionally filtered by use case class or instance.
 */
package usecase

import garrino.observeOnMainFlowable
import garrino.observeOnMainSingle
import observable.store.SingleBuffer
import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentHashMap
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class UseCaseExecutor(screenStateStore: SingleBuffer) {

    val store = screenStateStore

    val events = PublishRelay.create<UseCase.UseCaseEvent>()

    /**
     * Backed by ConcurrentHashMap, so handlers on different threads can add and remove entries.
     * Membership uses equals, unlike the reference check in UseCaseFilter.
     */
    val runningUseCases: MutableSet<UseCase> = ConcurrentHashMap.newKeySet()

    // Runs the single while tracking the use case and publishing its lifecycle events.
    fun <T : Any> executeUseCase(
        useCase: UseCase,
        single: Single<T>,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = DefaultErrorHandler(),
        progressType: ProgressType = ProgressType.NONE,
        silent: Boolean = true
    ): ConsumerSingleObserver<T> {
        // subscribeOn moves the subscription, and with it the resource and source factories, onto
        // Schedulers.io.
        val source = Single.using(ExecutionStarter(this, useCase), ExecuteMapper<T, Any>(executor = this, single = single, progressType = progressType), CancelEmitter<T>(executor = this, useCase = useCase)).subscribeOn(Schedulers.io()).observeOnMainSingle()
        val observer = ConsumerSingleObserver(SuccessHandler(
                onSuccess = onSuccess,
                executor = this,
                useCase = useCase
            ), ErrorHandler<T>(
                useCase = useCase,
                silent = silent,
                executor = this,
                onError = onError
            ))
        source.subscribe(observer)
        // The returned observer is also a Disposable; disposing it releases the using resource,
        // which runs CancelEmitter.
        return observer
    }

    // The name some callers use for executeUseCase
    fun <T : Any> execute(
        useCase: UseCase,
        single: Single<T>,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = DefaultErrorHandler(),
        progressType: ProgressType = ProgressType.NONE,
        silent: Boolean = true
    ): ConsumerSingleObserver<T> = executeUseCase(useCase, single, onSuccess, onError, progressType, silent)

    fun events(): Flowable<UseCase.UseCaseEvent> {
        // PublishRelay replays nothing, so subscribers see only later events; BUFFER keeps any
        // events a slow subscriber has not yet requested.
        return events.hide().toFlowable(BackpressureStrategy.BUFFER).observeOnMainFlowable()
    }

    fun eventsOf(useCaseClass: KClass<*>): Flowable<UseCase.UseCaseEvent> {
        return events.hide().filter(UseCaseClassFilter<UseCase>(useCaseClass)).toFlowable(BackpressureStrategy.BUFFER).observeOnMainFlowable()
    }

    fun eventsFor(useCase: UseCase): Flowable<UseCase.UseCaseEvent> {
        return events.hide().filter(UseCaseFilter<UseCase>(useCase)).toFlowable(BackpressureStrategy.BUFFER).observeOnMainFlowable()
    }

}
