package app.injection4

import android.app.Service
import dagger.android.DispatchingAndroidInjector

/**
 * Exposes the dispatching injector used to inject Service instances.
 */
interface HasServiceInjector {
    val serviceInjector: DispatchingAndroidInjector<Service>
}
