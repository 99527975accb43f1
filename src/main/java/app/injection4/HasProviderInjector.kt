package app.injection4

import androidx.work.Worker
import dagger.android.DispatchingAndroidInjector

/**
 * Exposes the dispatching injector used to inject Worker instances (DaggerWorker calls it).
 */
interface HasProviderInjector {
    fun providerInjector(): DispatchingAndroidInjector<Worker>
}
