/*
 * Exposes a person's job description from Realm as a list of zero or one ProfileItem. The
 * changeset stream for RealmQueryFunction kind 0 is reduced to the first row's job description and
 * deduplicated. It becomes a JobDescriptionItem when non-empty, is stored in items, and is then
 * announced as a ListChange. events() and value both read the results of that one shared chain.
 */
package app.person.store

import app.lambda.ViewSupplierB
import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.persondetail.ProfileItem
import app.realm.LiveRealm
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import app.rx.zip.mapIndexed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId
import io.realm.rx.CollectionChange
import ixrolia.asChangesetObservable

class PersonCardListStore(
        val personId: PersonId,
        realmManager: LiveRealm,
) : ObservableStore<ProfileItem> {
    /**
     * Written by the doOnNext step below before its ListChange is emitted, so listeners that read
     * value see the new list; it is empty until the first emission.
     */
    @JvmField internal var items: List<ProfileItem> = emptyList()

    private val sharedState: Observable<ListChange> = realmManager
            .asChangesetObservable(
                    @Suppress("UNCHECKED_CAST")
                    (RealmQueryFunction(this, 0) as (RealmEntityStore, Realm) -> RealmResults<PersonProfile>),
                    onDispose = ViewSupplierB(this, 1)
            )
            .map(FirstItemStringMapper)
            .distinctUntilChanged()
            .map { if (it.isNotEmpty()) listOf(ProfileItem.JobDescriptionItem(it)) else emptyList() }
            .doOnNext { items ->
                this@PersonCardListStore.items = items
            }
            .map {
                // items is the field just written; a non-empty list has one element, so the range
                // is 0..0.
                if (items.isNotEmpty()) {
                    ListChange.ItemRangeChanged(items.indices)
                } else {
                    ListChange.DataSetChanged()
                }
            }
            .share()

    @Suppress("UNCHECKED_CAST")
    override fun events(): Observable<ListChange> {
        return (sharedState as Observable<Any>).mapIndexed(EventReducer() as (Any, Int) -> Any)
            .cast(ListChange::class.java).hide()
    }

    override val value: List<ProfileItem>
        get() = items

    private object FirstItemStringMapper : Function<CollectionChange<*>, String> {
        override fun apply(collectionChange: CollectionChange<*>): String {
            val list = collectionChange.collection
            return (list.firstOrNull() as PersonProfile?)?.jobDescription ?: ""
        }
    }
}
