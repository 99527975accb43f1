/*
 * Declares the AndroidInjector factory type used to inject ReceiveArticleMessageWorker instances
 * with dependencies.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker

abstract class ReceiveArticleMessageWorkerInjector: AndroidInjector.Factory<ReceiveArticleMessageWorker>
