/*
 * Holds one current value in an atomic reference and pushes each new value to observers through
 * observeOnMainObservable.
 */
package observable.store

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import java.util.concurrent.atomic.AtomicReference

class BehaviorStore<E : Any>(initialValue: E) : StateSource<E>, ValueSink<E> {
    /**
     * A publish relay replays nothing, so subscribers see only later emits and must read value for
     * the current one; serializing it lets emits from several threads be delivered one at a time.
     */
    private val subject: Relay<E> = PublishRelay.create<E>().toSerialized()
    private val current: AtomicReference<E> = AtomicReference(initialValue)

    override fun observe(): Observable<E> {
        return subject.hide().observeOnMainObservable()
    }

    override val value: E
        get() {
            return current.get()
        }

    override fun emit(value: E) {
        // Stored before the push so an observer that reads value during delivery sees the new one.
        current.set(value)
        subject.accept(value)
    }
}
