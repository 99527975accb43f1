/*
 * Declares the AndroidInjector factory type used to inject PostSmartDeviceWorker instances.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker

abstract class PostSmartDeviceWorkerInjector: AndroidInjector.Factory<PostSmartDeviceWorker>
