/*
 * Declares the AndroidInjector factory type used to inject ReceiveChatMessageWorker instances.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.ReceiveChatMessageWorker

abstract class ReceiveChatMessageWorkerInjector: AndroidInjector.Factory<ReceiveChatMessageWorker>
