/*
 * Holds the feed navigator, the follow-count stores and the user status checker. It acts as a
 * DisposableContainer by passing add, dispose and addChild through to one DisposableGroup.
 */
package app.home

import app.cardimage.UserStatusChecker
import app.velririo.ContainerCountStore
import app.velririo.EntityValueHolder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable

internal class FeedSubscriptionManager(
    val actions: FeedNavigator,
    val followingUserCountStore: EntityValueHolder,
    val followingCompanyCountStore: ContainerCountStore,
    val feature: UserStatusChecker
) : DisposableContainer {
    /**
     * Every disposable and child container added through this manager, keyed or not, is kept in
     * this group.
     */
    val disposables = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
