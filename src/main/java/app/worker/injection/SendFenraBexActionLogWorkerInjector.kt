package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker

/**
 * Dagger factory that builds the injector for SendFenraBexActionLogWorker instances.
 */
abstract class SendFenraBexActionLogWorkerInjector: AndroidInjector.Factory<SendFenraBexActionLogWorker>
