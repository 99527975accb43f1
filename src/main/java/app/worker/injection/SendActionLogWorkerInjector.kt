/*
 * Declares the AndroidInjector factory type used to inject SendActionLogWorker.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker

abstract class SendActionLogWorkerInjector: AndroidInjector.Factory<SendActionLogWorker>
