/*
 * Declares the AndroidInjector factory type used to inject ReceiveServiceMessageWorker instances.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker

abstract class ReceiveServiceMessageWorkerInjector: AndroidInjector.Factory<ReceiveServiceMessageWorker>
