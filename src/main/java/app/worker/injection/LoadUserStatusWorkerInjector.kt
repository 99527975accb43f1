/*
 * Declares the AndroidInjector factory type used to inject LoadUserStatusWorker.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.LoadUserStatusWorker

abstract class LoadUserStatusWorkerInjector: AndroidInjector.Factory<LoadUserStatusWorker>
