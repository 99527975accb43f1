/*
 * Declares the AndroidInjector factory type used to inject SendFriendCardWorker instances.
 */
package app.worker.injection

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker

abstract class SendFriendCardWorkerInjector: AndroidInjector.Factory<SendFriendCardWorker>
