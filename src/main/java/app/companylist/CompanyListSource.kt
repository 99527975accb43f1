/*
 * Presents the company list as an indexable, observable sequence of CompanyAction rows. The item
 * stream combines company cards, the create-account flag, a Realm change trigger and the sort
 * setting into list changes, and a separate colleague-count stream asks for the own-company row to
 * be redrawn. Rows are held in items as light CompanyListItem values, and get turns an index into
 * a full CompanyAction, reading Realm through the reader classes for company rows.
 */
package app.companylist

import android.content.Context
import android.util.SparseArray
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.company.CompanyId
import app.company3.CompanyAction
import app.company3.CompanyActionStream
import app.company3.UpdateId
import app.db.CardDao
import app.db.PersonRepository
import app.realm.LiveRealm
import ixrolia.usingQueryResource as queryObservable
import app.companylist.ChangesetObservableQuery as UpdatedCompanyWatchQuery
import app.rx.observeOnMainThread
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import talvizo.TalviZoOrder
import flags.shared.CompanyAccountItemFlow
import employee.cache.EmployeeCountStore

class CompanyListSource(
    val context: Context,
    val personDao: PersonRepository,
    cardDao: CardDao,
    val realmManager: LiveRealm,
    val myCompanyColleaguesCountStore: EmployeeCountStore,
    val isNeedToDisplayCreateCompanyAccountItemStore: CompanyAccountItemFlow,
    val sortOrder: TalviZoOrder,
    talviZoOrderStore: SortOrderSettings
) : CompanyActionStream {
    /**
     * Starts empty, so size is 0 and get throws for any index while it stays so; get, size and
     * ItemsSupplier read whatever list is current at call time.
     */
    var items: List<CompanyListItem> = emptyList()
    /**
     * combineLatest emits only after every source has emitted once. The Realm query result is
     * discarded and acts only as a change trigger. The diff against the rows shown now and its
     * result are both made on the main thread, one emission at a time, so the adapter is told the
     * changes from the rows it shows. share() gives all observers one upstream subscription.
     */
    private val sharedItems: Observable<ObservableList.ListChange> =
        Observable.combineLatest(
            cardDao.companyCards().select(CardDao.Selector.ByCompany()),
            isNeedToDisplayCreateCompanyAccountItemStore.observe(),
            realmManager.queryObservable(UpdatedCompanyWatchQuery())
                .map(ResultIgnorer),
            talviZoOrderStore.observe(),
            CurrentOrderCombiner(this)
        )
            .filter(CombinedItemsFilter)
            .observeOnMainThread()
            .map(ListDiffMapper(this))
            .doOnNext(ListUpdateConsumer(this))
            .map(ListChangeMapper)
            .cast(ObservableList.ListChange::class.java)
            .share()

    /**
     * A count emission only signals a redraw: it finds the first MyCompany row in the current
     * items and emits ItemChanged for it, dropping the emission at index -1. The new count reaches
     * the row when get rebuilds it, because MyCompanyItemReader reads the store's count then.
     */
    private val colleaguesCount: Observable<ObservableList.ListChange.ItemChanged> =
        myCompanyColleaguesCountStore.observe()
            .map(ItemsSupplier(this))
            .map(MyCompanyIndexFinder)
            .filter(IsFoundIndex)
            .map(CountToFooterMapper)
            .share()

    /**
     * Both streams are shared, so all subscribers join the same upstream subscriptions; hide()
     * hands them out as plain Observables.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return Observable.merge(
            sharedItems.hide(),
            colleaguesCount.hide()
        )
    }

    /**
     * MyCompany and UpdatedCompany rows read Realm on every call, OtherCompany rows only on the
     * first call for an index, and label and footer rows need no Realm, e.g. EmptySectionItem
     * always gives OthersLabel.
     */
    override fun get(index: Int): CompanyAction {
        return when (val item = items[index]) {
            is CompanyListItem.SectionItem.Name -> CompanyAction.CompanyLabel.Name(item.name)
            is CompanyListItem.SectionItem.EmptySectionItem -> CompanyAction.CompanyLabel.OthersLabel
            is CompanyListItem.MyCompany -> realmManager.read(MyCompanyItemReader(item, this))
            is CompanyListItem.CreateCompanyAccount -> CompanyAction.CreateCompanyAccount(companyId = item.companyId)
            is CompanyListItem.OtherCompany -> {
                // SparseArray returns null for an index never stored, and the first read stores
                // its result for later calls.
                val cached = sectionCache[index]
                if (cached == null) {
                    val other = realmManager.read(OtherCompanyItemReader(item, this))
                    sectionCache.put(index, other)
                    other
                } else {
                    cached
                }
            }
            is CompanyListItem.UpdatedCompany -> realmManager.read(UpdatedCompanyItemReader(item, this))
            is CompanyListItem.UpdatedCompanyFooter -> CompanyAction.CompanyCountUpdate(count = item.companyCount)
        }
    }

    override val size: Int get() = items.size

    override fun iterator(): Iterator<CompanyAction> {
        return ObservableListIterator(this)
    }

    /**
     * Keyed by position in items, not by company id, so an entry holds whatever OtherCompany sat
     * at that index when first read.
     */
    val sectionCache = SparseArray<CompanyAction.OthersCompany>()

    /**
     * Each subclass maps to one branch of get, and that when needs no else branch because the
     * hierarchy is sealed.
     */
    sealed class CompanyListItem {
        sealed class SectionItem : CompanyListItem() {
            data class Name(val name: String) : SectionItem()
            object EmptySectionItem : SectionItem()
        }

        data class CreateCompanyAccount(
            val companyId: CompanyId,
        ) : CompanyListItem()

        data class MyCompany(
            val companyId: CompanyId
        ) : CompanyListItem()

        data class OtherCompany(
            val companyId: CompanyId,
            val section: SectionItem,
            val names: ArrayList<String>
        ) : CompanyListItem()

        data class UpdatedCompany(
            val updateId: UpdateId,
            val companyId: CompanyId,
            val message: String
        ) : CompanyListItem()

        // Its companyCount goes straight into CompanyCountUpdate.
        data class UpdatedCompanyFooter(
            val companyCount: Int,
        ) : CompanyListItem()
    }
}
