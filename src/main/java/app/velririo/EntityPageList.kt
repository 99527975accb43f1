/*
 * Presents the first GroupListEntity in Realm as an ObservableList of SearchResultItem with at
 * most one entry. While the entity's isActive() is true, the list holds one
 * SearchResultItem.NextPage built from its priority; otherwise it is empty. Changes, items and
 * iteration all come from the wrapped RealmPageList.
 */
package app.velririo

import net.dorviria.datasource.realm.entity.GroupListEntity
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.realm.LiveRealm
import app.search.result.SearchResultItem
import io.reactivex.rxjava3.core.Observable

internal class EntityPageList(realmManager: LiveRealm) : ObservableList<SearchResultItem> {

    private val items = RealmPageList<SearchResultItem, GroupListEntity>(
        realmManager,
        FirstEntityQuery(0),
        EntityIdMapper(0),
        EntityFieldMapper(0)
    )

    override fun observeChanges(): Observable<ListChange> {
        return items.observeChanges()
    }

    override fun get(index: Int): SearchResultItem {
        return items.get(index)
    }

    override val size: Int get() {
        return if (items.hasNextPage()) 1 else 0
    }

    override fun iterator(): Iterator<SearchResultItem> {
        return items.iterator()
    }
}
