/*
 * Static factory that builds a BackdropStateStore by passing the holder to the observable factory;
 * the CacheModuleMarker argument is never read and may be null.
 */
package di

import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateStore
import backdrop.BackdropStateObservableFactory

class SettingsStoreProvider {
    companion object {
        @JvmStatic
        fun create(
            module: CacheModuleMarker?,
            factory: BackdropStateObservableFactory,
            storage: BackdropStateHolder,
        ): BackdropStateStore {
            return factory.get(storage)
        }
    }
}
