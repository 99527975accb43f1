/*
 * Dagger AndroidInjector factory type used to inject AllSyncWorker instances.
 */
package app.inject

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.AllSyncWorker

abstract class AllSyncWorkerInjectorFactory : AndroidInjector.Factory<AllSyncWorker>
