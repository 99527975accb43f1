package disposables

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/** Binds a stream to a lifecycle owner: items arrive on the main thread, and the stream ends when the owner is destroyed. */
object LifecycleObservables {

    fun <T : Any> bind(owner: LifecycleOwner, source: Observable<T>): Observable<T> =
        source.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed(owner))

    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create { emitter ->
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                emitter.onNext(Unit)
            }
        }
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    }
}
