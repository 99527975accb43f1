/*
 * Subscribes to card changes while sync is on, passing Eight and Friend updates to
 * SharedCardSyncConsumer, and drops that subscription when sync is turned off. Subscriptions live
 * in one DisposableGroup, to which the container methods forward.
 */
package app.contacts.sync

import android.content.Context
import app.db.CardDao
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.ChatRoomNavigator
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class ContactSyncManager(
    val context: Context,
    val cardDao: CardDao,
    val serviceIntentResolver: ChatRoomNavigator
) : DisposableContainer {

    private var syncEnabled: Boolean = false
    private val disposables = DisposableGroup()

    /**
     * 有効時は名刺の更新を購読し、無効時は購読を破棄する。
     */
    fun setSyncEnabled(enabled: Boolean) {
        // Repeated calls with the same value do nothing, so enabling twice never makes a second
        // subscription.
        if (enabled == syncEnabled) return
        disposables.run {
            if (enabled) {
                cardDao.asObservable()
                    .filter(EightOrFriendFilter)
                    .subscribe(SharedCardSyncConsumer(this@ContactSyncManager), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    .let { addDisposable(it) }
            } else {
                // Disposing here is what ends the card subscription started in the enabled branch.
                dispose(null)
            }
        }
        syncEnabled = enabled
    }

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
