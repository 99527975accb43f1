/*
 * Exposes the cached connection list as an observable list. items runs InitialDataLoader on the io
 * scheduler, moves to the main thread, then switches to realmManager.observe with
 * FillMyConnectionListTransaction. Every realm emission is turned into a DataSetChanged signal.
 * Readers then pull rows through get and size, both backed by cachedRealm. size reports 0 while
 * cachedRealm is null.
 */
package app.company6

import androidx.compose.runtime.internal.StabilityInferred
import app.lambda.MixedClickFunction
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.CachedEntityList
import app.realm.LiveRealm
import app.realm3.FillMyConnectionListTransaction
import app.rx.zip.observeOnMainObservable
import app.viewitem.CompanyConnectionViewItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.realm.Realm

@StabilityInferred(parameters = 0)
class CompanyConnectionList(@JvmField val realmManager: LiveRealm) : ObservableList<CompanyConnectionViewItem> {

    @JvmField
    var cachedRealm: CachedEntityList? = null

    /**
     * Nothing shares this chain, so each subscriber runs the initial load and opens its own realm
     * observation.
     */
    val items: Observable<ListChange> =
            Observable.fromCallable(InitialDataLoader(this))
                    .subscribeOn(Schedulers.io())
                    .observeOnMainObservable()
                    .flatMap(Function {
                        realmManager.observe(
                            FillMyConnectionListTransaction(this),
                            @Suppress("UNCHECKED_CAST") (MixedClickFunction(this, 8) as () -> Unit))
                    })
                    .map(ConnectionItemMapper)
                    .cast(ListChange::class.java)

    override fun observeChanges(): Observable<ListChange> {
        return items
    }

    override operator fun get(index: Int): CompanyConnectionViewItem {
        // A null cache, a null item list or a null entry throws IllegalStateException instead of
        // returning a row.
        val cachedEntity = cachedRealm?.items?.get(index) ?: throw IllegalStateException()
        // priority 0 gives INACTIVE and 1 gives ACTIVE. Any other value, such as 2, throws
        // IllegalArgumentException with the message "status is 2".
        val status = when (cachedEntity.priority) {
            0 -> CompanyConnectionViewItem.ConnectionStatus.INACTIVE
            1 -> CompanyConnectionViewItem.ConnectionStatus.ACTIVE
            else -> throw IllegalArgumentException("status is ${cachedEntity.priority}")
        }
        val entityId = cachedEntity.id
        val jobId = cachedEntity.group
        val companyName = cachedEntity.author.cardId
        return CompanyConnectionViewItem(entityId, status, jobId, companyName)
    }

    override val size: Int get() {
        return cachedRealm?.items?.size ?: 0
    }

    override fun iterator(): Iterator<CompanyConnectionViewItem> {
        return ObservableListIterator(this)
    }

    /**
     * Ignores the realm's content and always reports a full data-set change, so observers reread
     * every row through get and size.
     */
    object ConnectionItemMapper : Function<Realm, ListChange> {
        override fun apply(it: Realm): ListChange {
            return ListChange.DataSetChanged()
        }
    }
}
