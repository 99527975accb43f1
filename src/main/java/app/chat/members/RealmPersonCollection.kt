/*
 * Presents the jobs of the first item group a company query returns as an observable list. Each
 * query emission overwrites the cached group and is then reduced to a data-set-changed signal, so
 * get and size read the latest emission. Before any emission, or when the query finds nothing,
 * size is 0.
 */
package app.chat.members

import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.ItemGroup
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.domain.company.CompanyId
import person.header.PersonDetailFunction
import io.realm.RealmResults
import ixrolia.usingQueryResource
import ui.lambdas.DispatchThunk

class RealmPersonCollection(
    companyId: CompanyId,
    realmManager: LiveRealm,
) : ObservableList<JobEntity> {

    // First result of the company query; backs get/getSize.
    internal var realmEntity: ItemGroup? = null

    /**
     * share gives all concurrent observers one query subscription, and the cache only refreshes
     * while something is subscribed.
     */
    internal val items: Observable<ListChange> = realmManager
        .usingQueryResource(
            { store, realm -> @Suppress("UNCHECKED_CAST") (PersonDetailFunction(companyId, 1)(store, realm) as RealmResults<ItemGroup>) },
            doFinally = { DispatchThunk(this, 10)() },
        )
        .doOnNext { holder ->
            realmEntity = holder.collection.firstOrNull()
        }
        .map { ListChange.DataSetChanged() }
        .cast(ListChange::class.java)
        .share()

    override fun observeChanges(): Observable<ListChange> {
        return items
    }

    override fun get(index: Int): JobEntity {
        // With no cached group this returns a fresh JobEntity instead of failing.
        return realmEntity?.items?.get(index) ?: JobEntity()
    }

    override val size: Int
        get() = realmEntity?.items?.size ?: 0

    override fun iterator(): Iterator<JobEntity> {
        return ObservableListIterator(this)
    }
}
