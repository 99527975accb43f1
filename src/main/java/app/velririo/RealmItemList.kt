/*
 * Shows a RealmList, fetched from a live Realm by itemsAcquirer, as an ObservableList whose
 * elements pass through transform on each read. sharedItems subscribes on the main thread and is
 * shared, so all observers use one Realm subscription. While that subscription runs, results holds
 * the list, and doFinally clears it.
 */
package app.velririo

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmList
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.realm.toChangeSetObservable
import util.requireNonNullValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

internal class RealmItemList<Item, Entity : RealmModel>(
    realmManager: LiveRealm,
    internal val itemsAcquirer: (Realm) -> RealmList<Entity>,
    private val transform: (Entity) -> Item
) : ObservableList<Item> {

    @Suppress("UNCHECKED_CAST")
    private val sharedItems = realmManager.toChangeSetObservable(
        query = { _, realm -> itemsAcquirer(realm) },
        doOnSubscribe = { results = it as RealmList<Entity> },
        doFinally = { results = null },
    ).subscribeOn(AndroidSchedulers.mainThread()).share()

    override fun observeChanges(): Observable<ListChange> =
        sharedItems.hide()

    /**
     * Reads the stored list directly, so get works only while sharedItems has a subscriber; an
     * out-of-range index is left to RealmList.
     */
    override fun get(index: Int): Item {
        val realmResults: RealmList<Entity>? = results
        requireNonNullValue(realmResults)
        val item = realmResults!![index]
        requireNonNullValue(item)
        return transform(item!!)
    }

    /**
     * Zero whenever nothing is subscribed.
     */
    override val size: Int get() =
        results?.size ?: 0

    override fun iterator(): Iterator<Item> =
        ObservableListIterator(this)

    internal var results: RealmList<Entity>? = null
}
