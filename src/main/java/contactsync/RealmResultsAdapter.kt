/*
 * Presents Memo results as a read-only list of UpdatedCompany items that reports changes.
 * observeChanges subscribes through asArrayStoreEventObservable with RecentStoreEventsQuery and a
 * ResultsAssigner, which stores the result set it is handed in results; get then maps one element
 * through ReadTransactionFunction.
 */
package contactsync

import app.company3.CompanyAction
import app.company3.UpdateStateSource
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.ui.lambdas.AldaNorFunction0
import io.realm.RealmResults
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.Memo
import person.profile.ReadTransactionFunction
import ixrolia.asArrayStoreEventObservable

internal class RealmResultsAdapter constructor(
    val realmManager: LiveRealm
) : UpdateStateSource {
    var results: RealmResults<Memo>? = null

    override fun observeChanges(): Observable<ObservableList.ListChange> =
        realmManager.asArrayStoreEventObservable<RealmResults<Memo>>(RecentStoreEventsQuery(), ResultsAssigner(this), AldaNorFunction0(this, 4))

    override operator fun get(index: Int): CompanyAction.UpdatedCompany =
            realmManager.read(ReadTransactionFunction((results ?: throw IllegalStateException())[index], 1)) as CompanyAction.UpdatedCompany

    override fun iterator(): Iterator<CompanyAction.UpdatedCompany> {
        return ObservableListIterator<CompanyAction.UpdatedCompany>(this)
    }

    override val size: Int
        get() = results?.size ?: 0
}
