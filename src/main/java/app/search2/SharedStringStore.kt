/*
 * Republishes a relay's strings on the main thread and remembers the last one so value can return
 * it.
 */
package app.search2

import app.rx.observeOnMainObservable
import observable.store.StateSource
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import tabs.TitleSource

class SharedStringStore(val sharedRelay: Relay<String>) : TitleSource {

    /**
     * Stays empty until a subscriber of observe receives a string; it is updated before the switch
     * to the main thread.
     */
    var currentValue = ""
    override fun observe(): Observable<String> =
        sharedRelay.hide()
            .doOnNext {
                currentValue = it
            }
            .observeOnMainObservable()

    override val value: String
        get() = currentValue
}
