/*
 * Declares the AndroidInjector factory type used to inject LoadLatestMessageWorker instances.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.LoadLatestMessageWorker

abstract class LoadLatestMessageWorkerInjector: AndroidInjector.Factory<LoadLatestMessageWorker>
