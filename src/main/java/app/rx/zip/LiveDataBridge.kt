/*
 * Routes an observable's items through a MutableLiveData, so they reach a relay only while the
 * lifecycle owner is active. The source is subscribed and the observer registered when the bridge
 * is built.
 */
package app.rx.zip

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import relay.BaseRelay

class LiveDataBridge<T : Any>(
        lifecycleOwner: LifecycleOwner,
        sourceObservable: Observable<T>) {

    val subject = BaseRelay.create<T>()

    val liveData = MutableLiveData<T>()

    val observer = LiveDataObserver<T>(subscription = this)

    /**
     * postValue hands each item to the main thread. If several items are posted before delivery,
     * only the latest one reaches the observer.
     */
    val disposable = sourceObservable.subscribe(
            { liveData.postValue(it) }, // onData
            Functions.ON_ERROR_MISSING, // onError
            Functions.EMPTY_ACTION) // onComplete

    init {
        // register
        liveData.observe(lifecycleOwner, observer)
    }
}
