package app.injection4

import androidx.work.ListenableWorker
import dagger.android.DispatchingAndroidInjector

/**
 * Exposes the dispatching injector used to inject ListenableWorker instances (AllSyncWorker calls it).
 */
interface HasReceiverInjector {
    fun receiverInjector(): DispatchingAndroidInjector<ListenableWorker>
}
