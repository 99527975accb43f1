/*
 * Presents every stamp package as an ObservableList. Each realm change seen by LiveRealm runs
 * StampPackageQuery with kind 0, which replaces results with a findAll over RealmStampPackage,
 * then maps the change to DataSetChanged. share lets all subscribers reuse one realm observation.
 * get and size read results, so size is 0 and get throws until a change has been observed.
 */
package app.stamp

import app.lambda.MixedProviderFunction
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.RealmStampPackage

class StampPackageList(realmManager: LiveRealm) : ObservableList<RealmStampPackage> {

    var results: RealmResults<RealmStampPackage>? = null

    /**
     * Kind must be 0 here, because only that branch of StampPackageQuery casts its owner to
     * StampPackageList; any other kind would cast this list to OcrId and fail.
     */
    val changes: Observable<ObservableList.ListChange> =
        realmManager.observe(StampPackageQuery(this, 0)::invoke, MixedProviderFunction(this, 6)::invoke)
            .map(StampPackageChangeMapper)
            .cast(ObservableList.ListChange::class.java)
            .share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = changes

    override fun get(index: Int): RealmStampPackage {
        val r = results ?: throw IllegalArgumentException()
        return r[index] ?: throw IllegalArgumentException()
    }

    override val size: Int
        get() = results?.size ?: 0

    override fun iterator(): Iterator<RealmStampPackage> = ObservableListIterator(this)

    /**
     * Like the mapper in StampPackageItems, it reports each change as a full reload.
     */
    object StampPackageChangeMapper : Function<Realm, ObservableList.ListChange.DataSetChanged> {
        override fun apply(t: Realm): ObservableList.ListChange.DataSetChanged =
            ObservableList.ListChange.DataSetChanged()
    }
}
