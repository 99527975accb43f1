/*
 * Exposes a BackdropStateHolder as an observable state source: observe() puts the holder's current
 * value ahead of its stream and suppresses repeated equal states, while value reads the holder
 * directly.
 */
package backdrop

import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateStore as BackdropStateSource
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.backdrop.BackdropState
import observable.store.StateSource

class BackdropStateObservable(private val storage: BackdropStateHolder): BackdropStateSource, StateSource<BackdropState> {

    override fun observe(): Observable<BackdropState> {
        // emits the current state first and drops consecutive duplicates
        return storage.observe()
                .startWithItem(storage.value).distinctUntilChanged()
    }
    /**
     * Read from the holder on every access rather than cached here.
     */
    override val value: BackdropState
        get() = storage.value
}
