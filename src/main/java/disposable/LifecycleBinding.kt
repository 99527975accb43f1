package disposable

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Passes on [source]'s items until [owner] is destroyed, then completes; a source bound after the
 * owner's destruction completes at once.
 */
fun <T : Any> bindToLifecycle(owner: LifecycleOwner, source: Observable<T>): Observable<T> {
    val lifecycle = owner.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return Observable.empty()
    val destroyed = Observable.create<Unit> { emitter ->
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                emitter.onNext(Unit)
            }
        }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }
    return source.takeUntil(destroyed)
}
