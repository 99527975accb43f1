/*
 * Exposes a SendStateStore's current subject value and its stream as Option values, with null
 * turned into an empty Option by Options.ofNullable.
 */
package observable.store

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import onboarding.profilecard.SendStateStore
import option.Option
import option.Options

open class MemoryBackedStore<T>(private val repository: SendStateStore) : StateSource<Option<T>> {
    /**
     * Wraps each streamed item in an Option; the cast in observe restores the element type.
     */
    object ValueMapper : Function<Any, Option<Any?>> {
        override fun apply(it: Any): Option<Any?> {
            return Options.ofNullable(it)
        }
    }

    override val value: Option<T>
        get() {
            // Reads the repository's subject directly, so the current value is available without
            // subscribing.
            return Options.ofNullable(repository.subject.value as T?)
        }

    override fun observe(): Observable<Option<T>> {
        // Converts the repository's Flowable to an Observable, applies observeOnMainObservable,
        // then wraps each item.
        return repository.asFlowable.toObservable().observeOnMainObservable().map(ValueMapper) as Observable<Option<T>>
    }
}
