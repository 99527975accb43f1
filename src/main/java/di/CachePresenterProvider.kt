/*
 * Static factory that builds a BackdropStateListener by passing the holder to the store factory;
 * the module argument is never read and may be null.
 */
package di

import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import backdrop.BackdropStateStoreFactory

class CachePresenterProvider {
    companion object {
        @JvmStatic
        fun create(
            module: CacheModuleMarker?,
            factory: BackdropStateStoreFactory,
            storage: BackdropStateHolder,
        ): BackdropStateListener {
            return factory.get(storage)
        }
    }
}
