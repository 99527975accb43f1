/*
 * Declares the AndroidInjector factory type used to inject ReceiveNewsWorker.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.ReceiveNewsWorker

abstract class ReceiveNewsWorkerInjector: AndroidInjector.Factory<ReceiveNewsWorker>
