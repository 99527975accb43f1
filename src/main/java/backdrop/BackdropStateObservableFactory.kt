/*
 * Supplies the observable state-source view of a BackdropStateHolder through the StoreGetter
 * interface.
 */
package backdrop

import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateStore
import app.keystore.StoreGetter

/**
 * Builds an observable over the same holder.
 */
class BackdropStateObservableFactory: StoreGetter<BackdropStateHolder, BackdropStateStore> {
    /**
     * Returns a new wrapper on each call, but the state lives in the passed holder, so wrappers
     * over one holder read the same values.
     */
    override fun get(storage: BackdropStateHolder): BackdropStateStore =
        BackdropStateObservable(storage = storage)
}
