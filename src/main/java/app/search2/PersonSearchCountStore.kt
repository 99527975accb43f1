/*
 * Holds the person-search badge count taken from the priority of the global-search-result Category
 * row. It offers the count in two ways: a direct read from the realm on each access, and a shared
 * stream built from changes to that Category query. Both ways give 0 when no matching row exists.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.realm.LiveRealm
import io.realm.Realm
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.Category
import observable.store.StateSource
import ixrolia.asChangesetObservable

/**
 * 個人検索タブのバッジ件数の変数を保持するクラス
 *
 */
@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
class PersonSearchCountStore(val realmManager: LiveRealm) : StateSource<Int> {
    /**
     * RealmAction(this, 0) selects the Category rows with id ID_GLOBAL_SEARCH_RESULT. share() lets
     * every observer, including PersonSearchCountState, use one realm subscription.
     */
    val countShared = realmManager
        .asChangesetObservable(
            { store, realm -> RealmAction(this, 0)(store, realm) as RealmResults<Category> },
            { },
            { },
        )
        .map(CountMapper)
        .share()

    override val value: Int
        get() = realmManager.read { loadCount(it) }

    /** The count stored in the global-search-result Category of this realm, or 0. */
    fun loadCount(realm: Realm): Int =
        realm.where(Category::class.java).equalTo("id", "ID_GLOBAL_SEARCH_RESULT").findFirst()?.priority ?: 0

    object CountMapper : Function<CollectionChange<RealmResults<Category>>, Int> {
        override fun apply(holder: CollectionChange<RealmResults<Category>>): Int {
            // Only the first matching row is used. An empty result gives 0.
            return holder.collection.firstOrNull()?.priority ?: 0
        }
    }

    override fun observe(): Observable<Int> = countShared
}
