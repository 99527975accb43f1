/*
 * Feeds a RecyclerView from a CompanyAndContainerStore, with one row per company and a loading row
 * where the next page belongs. A subscription made at construction passes store changes to the
 * adapter through toAdapterConsumer. That subscription is kept in the same DisposableGroup that
 * add and dispose work on. Company rows are bound through companyBinder and get a selection click
 * listener. Binding the loading row starts the nextPageBinder data source for that page, or, if
 * the source is already running, sets a flag on nextPage instead.
 */
package net.dorviria.component.following.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.following.selection.CompanySelectClickListener
import app.following.selection.CompanySelectionState
import app.following.selection.UseCaseDisposables
import app.company3.CompanyAction
import app.velririo.CompanyAndContainerStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.search.result.CompanyListItem
import net.dorviria.component.following.ui.viewHolder.FollowingCompanyListItemViewHolder
import net.dorviria.component.following.ui.viewHolder.NextPageLoadingItemViewHolder
import observablelist.toAdapterConsumer
import option.NoneOption
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class ManageFollowingCompaniesAdapter internal constructor(
    internal val store: CompanyAndContainerStore,
    val companyBinder: CompanySelectionState,
    internal val nextPageBinder: UseCaseDisposables
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    /**
     * Must be initialized before the init block and nextPage, both of which use it, because Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    val disposables = DisposableGroup()

    init {
        // Subscribes at construction, so the adapter follows the store from its first change;
        // Functions.ON_ERROR_MISSING leaves stream errors to RxJava's global error handler.
        disposables.addDisposable(
            store.store.observeChanges().subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    /**
     * The predicate lets NextPageRebind recognise loading rows by position, since a loading row is
     * a NextPage item in the store.
     */
    private val nextPage = NextPageRebind(disposables, nextPageBinder.dataSource, this) { store[it] is CompanyListItem.NextPage }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * Each item subtype maps to its enum value, so a NextPage at any position yields 1.
     */
    override fun getItemViewType(position: Int) =
        when (store[position]) {
            is CompanyListItem.Company -> CompanyListViewType.COMPANY
            is CompanyListItem.NextPage -> CompanyListViewType.NEXT_PAGE
        }.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType by matching value; any integer other than 0 or 1 gives null and
        // reaches the throwing else branch.
        val viewTypeValue = CompanyListViewType.entries.firstOrNull { it.value == viewType }
        return when (viewTypeValue) {
            CompanyListViewType.COMPANY -> FollowingCompanyListItemViewHolder(parent)
            CompanyListViewType.NEXT_PAGE -> NextPageLoadingItemViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
        }
    }

    override fun getItemCount() = store.store.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder types other than these two are left unbound, with no error.
        when (holder) {
            is FollowingCompanyListItemViewHolder -> {
                holder.bind(position)
            }

            is NextPageLoadingItemViewHolder -> {
                holder.bind(position)
            }
        }
    }

    private fun FollowingCompanyListItemViewHolder.bind(position: Int) {
        // The holder was created for the Company view type, so any other item at this position
        // ends in error().
        val item = store[position] as? CompanyListItem.Company
            ?: error("Must not be reached here.")
        companyBinder.binder.bind(
            this,
            CompanyAction.OthersCompany(
                item.companyId,
                item.companyLogoIcon,
                item.name,
                emptyList(),
                NoneOption,
            )
        )

        // The listener receives the item, this adapter and the position it was bound at.
        detailView.setOnClickListener(
            CompanySelectClickListener(companyBinder, item, this@ManageFollowingCompaniesAdapter, position)
        )
        // The state is inverted: the view is selected while the company id is absent from
        // selectedCompanyIds.
        detailView.isSelected = !companyBinder.selectedCompanyIds.value.contains(item.companyId)
    }

    /**
     * Binding the loading row is what requests page item.index; while a page is loading it asks
     * for none, and is bound again once that page has loaded.
     */
    private fun NextPageLoadingItemViewHolder.bind(position: Int) {
        val item = store[position] as? CompanyListItem.NextPage
            ?: error("Must not be reached here.")
        val dataSource = nextPageBinder.dataSource
        // Only request the next page when this source is not already loading.
        if (!dataSource.executor.runningUseCases.contains(dataSource)) {
            val nextPageIndex = item.index
            dataSource(nextPageIndex)
        } else {
            // No request is made now; the flag on nextPage is what lets this row be bound again
            // later.
            nextPage.missed = true
        }
    }

    enum class CompanyListViewType {
        COMPANY,
        NEXT_PAGE,
        ;

        /**
         * COMPANY is 0 and NEXT_PAGE is 1, so reordering the entries changes the integers handed
         * to RecyclerView.
         */
        val value: Int = ordinal
    }
}
