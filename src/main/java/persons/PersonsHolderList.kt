/*
 * Exposes the items of one Category, chosen by personsHolderId, as an observable list. The Realm
 * changeset stream stores the latest matching Category, and readers then index into its items.
 * Every change is reported as a whole data-set change.
 */
package persons

import app.binding.ContactViewFunction
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.observable.list.ObservableList.ListChange
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.datasource.realm.entity.PersonProfile
import ixrolia.asChangesetObservable
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults

class PersonsHolderList(
    val personsHolderId: String,
    realmManager: LiveRealm
) : ObservableList<PersonProfile> {

    /**
     * Queries Category by id through RealmQueryTask kind 0. Each emission caches the first result,
     * or null if none matches, before signalling. share lets all observers use one upstream
     * subscription.
     */
    val sharedItems = realmManager
        .asChangesetObservable<Category>(
            @Suppress("UNCHECKED_CAST")
            (RealmQueryTask(this, 0) as (RealmEntityStore, Realm) -> RealmResults<Category>),
            onDispose = ContactViewFunction(this, 1)
        )
        .doOnNext { results ->
            personsHolder = results.collection.firstOrNull()
        }
        .map<ListChange> { ListChange.DataSetChanged() }
        .share()

    var personsHolder: Category? = null

    override fun observeChanges() = sharedItems.hide()

    override fun get(index: Int): PersonProfile {
        // With no holder loaded, get returns a new empty PersonProfile rather than throwing.
        return personsHolder?.items?.get(index) ?: PersonProfile()
    }

    override val size: Int get() {
        // Size is 0 until the first emission sets a holder.
        return personsHolder?.items?.size ?: 0
    }

    override fun iterator(): Iterator<PersonProfile> {
        return ObservableListIterator(this)
    }
}
