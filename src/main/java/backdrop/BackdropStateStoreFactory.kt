/*
 * Supplies the listener that writes backdrop state changes into a given holder, through the
 * StoreGetter interface.
 */
package backdrop

import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import app.keystore.StoreGetter

/**
 * The store wraps the given holder.
 */
class BackdropStateStoreFactory: StoreGetter<BackdropStateHolder, BackdropStateListener> {
    /**
     * Returns a new store on each call; stores built over one holder all write into that holder.
     */
    override fun get(storage: BackdropStateHolder): BackdropStateListener {
        return BackdropStateStore(storage)
    }
}
