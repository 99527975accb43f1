package backdrop

import app.backdrop.BackdropStateHolder
import app.keystore.StoreGetter

/**
 * The store is returned typed as Any, wrapping the given holder.
 */
class BackdropStateStoreFactory: StoreGetter<BackdropStateHolder> {
    override fun get(storage: BackdropStateHolder): Any {
        return BackdropStateStore(storage)
    }
}
