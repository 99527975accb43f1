/*
 * Declares the AndroidInjector factory type used to inject ProcessFirebaseMessagingWorker
 * instances with dependencies.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker

abstract class ProcessFirebaseMessagingWorkerInjector: AndroidInjector.Factory<ProcessFirebaseMessagingWorker>
