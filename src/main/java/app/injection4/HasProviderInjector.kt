package app.injection4

import android.content.ContentProvider
import dagger.android.DispatchingAndroidInjector

/**
 * Exposes the dispatching injector used to inject ContentProvider instances.
 */
interface HasProviderInjector {
    val providerInjector: DispatchingAndroidInjector<ContentProvider>
}
