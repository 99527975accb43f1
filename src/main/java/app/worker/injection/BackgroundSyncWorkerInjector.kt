/*
 * Declares the AndroidInjector factory type used to inject BackgroundSyncWorker.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.BackgroundSyncWorker

abstract class BackgroundSyncWorkerInjector: AndroidInjector.Factory<BackgroundSyncWorker>
