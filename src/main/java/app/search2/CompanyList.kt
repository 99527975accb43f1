/*
 * Shows up to three companies from one CompaniesHolder found by a Realm query, as search-result
 * rows. A shared observable runs the query, stores the latest holder in holderEntity, and reports
 * each update as a whole-list change. size and get read that stored holder, so they see data only
 * after a subscriber to observeChanges has received an emission.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.company3.CompanyLogo
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.search.section.CompanySearchResultListItem
import io.reactivex.rxjava3.core.Observable
import kotlin.math.min
import net.dorviria.datasource.realm.entity.CompaniesHolder
import net.dorviria.domain.company.CompanyId
import ixrolia.queryObservableMapped
import app.person.store.RealmQueryFunction
import io.realm.RealmResults

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
open class CompanyList(
    val companiesHolderId: String,
    realmManager: LiveRealm,
) : ObservableList<CompanySearchResultListItem> {
    /**
     * Null until the query has emitted, and null again if a result has no holder.
     */
    var holderEntity: CompaniesHolder? = null

    /**
     * The second callback keeps the latest holder in holderEntity, which size and get read; share()
     * lets all subscribers use one Realm query.
     */
    val companies: Observable<ListChange> =
        realmManager
            .queryObservableMapped({ store, realm -> RealmQueryFunction(this, 2)(store, realm) as RealmResults<CompaniesHolder> }, {
                holderEntity = it.firstOrNull()
            })
            .share()
            .map(PlaceholderMapper)

    override val size: Int
        get() = min(3, holderEntity?.companies?.size ?: 0)

    override fun get(index: Int): CompanySearchResultListItem {
        // The IllegalStateException is thrown when the holder or its companies list is null.
        return holderEntity?.companies?.get(index)
            ?.let { item ->
                CompanySearchResultListItem(
                    companyId = CompanyId(item.recordKey),
                    logoIcon =
                        if (item.region.isNotEmpty() && !item.region.isBlank()) {
                            CompanyLogo.UrlLogo(item.region)
                        } else {
                            CompanyLogo.NoImageLogo
                        },
                    name = item.cardId,
                )
            }
            ?: throw IllegalStateException("requested index: $index")
    }

    override fun iterator(): Iterator<CompanySearchResultListItem> =
        ObservableListIterator(this)

    override fun observeChanges(): Observable<ListChange> = companies
}
