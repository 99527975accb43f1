package backdrop

import app.backdrop.BackdropStateHolder
import app.keystore.StoreGetter

/**
 * Builds an observable over the same holder, returned typed as Any.
 */
class BackdropStateObservableFactory: StoreGetter<BackdropStateHolder> {
    override fun get(storage: BackdropStateHolder): Any =
        BackdropStateObservable(storage = storage)
}
