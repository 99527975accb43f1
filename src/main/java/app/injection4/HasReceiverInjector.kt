package app.injection4

import android.content.BroadcastReceiver
import dagger.android.DispatchingAndroidInjector

/**
 * Exposes the dispatching injector used to inject BroadcastReceiver instances.
 */
interface HasReceiverInjector {
    val brcInjector: DispatchingAndroidInjector<BroadcastReceiver>
}
