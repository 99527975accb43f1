/*
 * Presents the stamps of one stamp package as an ObservableList. On each realm change seen by
 * LiveRealm, StampPackageFetcher replaces packages with that package's stamp list, and the change
 * is reported as DataSetChanged. share lets all subscribers reuse one realm observation. get and
 * size read packages directly, so the list looks empty until a fetch has run.
 */
package app.stamp

import app.lambda.MixedFinderFunction
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.RealmStamp

class StampPackageItems(
    val stampPackageId: String,
    realmManager: LiveRealm
) : ObservableList<RealmStamp> {

    var packages: RealmList<RealmStamp>? = null

    val shared: Observable<ObservableList.ListChange> = realmManager.observe(
        StampPackageFetcher(this)::invoke,
        MixedFinderFunction(this, 3)::invoke
    ).map(StampPackageItemsChangeMapper).cast(ObservableList.ListChange::class.java).share()

    override fun observeChanges(): Observable<ObservableList.ListChange> =
        shared

    override fun get(index: Int): RealmStamp {
        // Throws IllegalArgumentException both before the first fetch and when the stored element
        // at the index is null.
        val r = packages ?: throw IllegalArgumentException()
        return r[index] ?: throw IllegalArgumentException()
    }

    /**
     * A null list counts as empty, so size is 0 before the first fetch.
     */
    override val size: Int
        get() = packages?.size ?: 0

    override fun iterator(): Iterator<RealmStamp> =
        ObservableListIterator(this)

    /**
     * Ignores the Realm it gets and yields a new DataSetChanged every time, so subscribers must
     * reread the whole list after any change.
     */
    object StampPackageItemsChangeMapper : Function<Realm, ObservableList.ListChange.DataSetChanged> {
        override fun apply(t: Realm): ObservableList.ListChange.DataSetChanged =
            ObservableList.ListChange.DataSetChanged()
    }

}
