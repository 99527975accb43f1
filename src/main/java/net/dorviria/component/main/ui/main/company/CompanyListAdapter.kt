/*
 * Shows the rows of a CompanyActionStream in a RecyclerView. Construction subscribes to the
 * stream's change feed, so the store should be filled and then updated in step with the
 * notifications it sends to this adapter. Each row runs through three steps: getItemViewType maps
 * the action's subtype to a code, onCreateViewHolder maps that code to a holder class and layout,
 * and onBindViewHolder reads the same position again, casts the holder and fills it through the
 * matching item binder. The subscription lives in a DisposableGroup that the DisposableContainer
 * methods also write to, so disposing through them also covers it.
 */
package net.dorviria.component.main.ui.main.company

import adapterupdate.AdapterUpdates
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.autodetection.AutoDetectionOrCompanyClickListener
import app.clicklisteners.FragmentClickHandler
import app.company3.CompanyAction
import app.company3.CompanyActionStream
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import option.Options
import uiutil.quantityString
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class CompanyListAdapter(
        val companyListItemStore: CompanyActionStream,
        val myCompanyItemBinder: MyCompanyItemBinder,
        val othersCompanyItemBinder: OthersCompanyItemBinder,
        val companyListSectionBinder: CompanyListSectionBinder,
        val createCompanyAccountItemBinder: CreateCompanyAccountItemBinder,
        val updatedCompanyFooterItemBinder: UpdatedCompanyFooterItemBinder
) : RecyclerView.Adapter<CompanyListItemViewHolder>(),
        DisposableContainer {

    /**
     * Holds the store subscription made in init together with anything registered through add;
     * dispose(key) acts on this same group.
     */
    val disposables = DisposableGroup()

    init {
        // Subscribes while the object is being constructed, so store changes reach the adapter
        // from then on. Errors go to RxJava's Functions.ON_ERROR_MISSING, and completion does
        // nothing.
        val disposable = companyListItemStore.observeChanges()
                .subscribe(AdapterUpdates.consumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.addDisposable(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * Read live from the store, so it stays correct only while the change feed reports every
     * change in size.
     */
    override fun getItemCount(): Int = companyListItemStore.size

    // View types: 1 section header, 2 my company, 3 create company account,
    // 4 others company, 6 updated company, 7 updated company footer
    override fun getItemViewType(position: Int): Int =
            when (companyListItemStore[position]) {
                is CompanyAction.CompanyLabel -> 1
                is CompanyAction.MyCompany -> 2
                is CompanyAction.CreateCompanyAccount -> 3
                is CompanyAction.OthersCompany -> 4
                is CompanyAction.UpdatedCompany -> 6
                is CompanyAction.CompanyCountUpdate -> 7
            }

    /**
     * Codes 2, 4 and 6 share the Item holder and differ only in layout. For example, code 4
     * inflates company_list_item. Any code not listed, including 5, throws IllegalStateException.
     */
    override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
    ): CompanyListItemViewHolder =
            when (viewType) {
                1 -> CompanyListItemViewHolder.SectionHeader(viewGroup)
                2 -> CompanyListItemViewHolder.Item(viewGroup, R.layout.company_list_my_company_item)
                3 -> CompanyListItemViewHolder.CreateCompanyAccountItem(viewGroup)
                4 -> CompanyListItemViewHolder.Item(viewGroup, R.layout.company_list_item)
                6 -> CompanyListItemViewHolder.Item(viewGroup, R.layout.company_list_updated_company_highlight_item)
                7 -> CompanyListItemViewHolder.UpdatedCompanyFooterItem(viewGroup)
                else -> throw IllegalStateException()
            }

    /**
     * The casts below hold only while getItemViewType and onCreateViewHolder agree on codes, and
     * while the action at a position keeps its subtype between creation and binding. Otherwise a
     * ClassCastException is thrown.
     */
    override fun onBindViewHolder(viewHolder: CompanyListItemViewHolder, position: Int) {
        when (val action = companyListItemStore[position]) {
            is CompanyAction.CompanyLabel -> {
                val header = viewHolder as CompanyListItemViewHolder.SectionHeader
                val context = header.itemView.context
                // A Name label shows its text as given, while OthersLabel resolves a string
                // resource through the header's own context.
                header.titleView.value.text = when (action) {
                    is CompanyAction.CompanyLabel.Name -> action.name
                    is CompanyAction.CompanyLabel.OthersLabel -> context.getString(action.othersLabelRes)
                }
            }
            is CompanyAction.MyCompany -> {
                val item = viewHolder as CompanyListItemViewHolder.Item
                // The action id is wrapped with Options.of here, while UpdatedCompany rows pass
                // actionId to bindContent as it stands.
                myCompanyItemBinder.binder.bindContent(item, action.companyId, action.name, action.logoIcon, Options.of(action.actionId))
                val context = myCompanyItemBinder.context
                val colleagueCount = action.colleaguesCount
                // The threshold is 30. A count of 29 picks the plural string for quantity 29,
                // while 30 or more shows one fixed string that does not use the count.
                val subtitle = if (colleagueCount < 30) {
                    context.quantityString(R.plurals.company_list_colleague, colleagueCount)
                } else {
                    context.getString(R.string.company_list_colleague_suffix_over_30)
                }
                item.subtitleView.value.text = subtitle
            }
            is CompanyAction.CreateCompanyAccount -> {
                val item = viewHolder as CompanyListItemViewHolder.CreateCompanyAccountItem
                val binder = createCompanyAccountItemBinder
                // The listeners are set again on every bind, which replaces those left by an
                // earlier row on a recycled holder.
                item.imageView.value.setOnClickListener(FragmentClickHandler(binder, 3))
                // The lambda captures this row's action, so the button opens the page for its own
                // companyId.
                item.button.value.setOnClickListener { binder.actions.openCreateCompanyAccountPage(action.companyId) }
            }
            is CompanyAction.OthersCompany -> {
                val item = viewHolder as CompanyListItemViewHolder.Item
                // The subtitle is written after bind. For example, names ["A", "B"] become "A, B".
                othersCompanyItemBinder.binder.bind(item, action)
                // An empty connectionNames list leaves the subtitle empty.
                item.subtitleView.value.text = action.connectionNames.joinToString(", ")
            }
            is CompanyAction.UpdatedCompany -> {
                val item = viewHolder as CompanyListItemViewHolder.Item
                othersCompanyItemBinder.binder.bindContent(item, action.companyId, action.name, action.logoIcon, action.actionId)
                // Updated rows show the action's message as their subtitle, in place of a
                // colleague count or connection names.
                item.subtitleView.value.text = action.message
            }
            is CompanyAction.CompanyCountUpdate -> {
                // The count is formatted into company_recently_updated_more, and the listener
                // covers the whole footer row.
                val item = viewHolder as CompanyListItemViewHolder.UpdatedCompanyFooterItem
                val binder = updatedCompanyFooterItemBinder
                item.messageView.value.text =
                        item.itemView.context.getString(R.string.company_recently_updated_more, action.count)
                item.rootView.setOnClickListener(AutoDetectionOrCompanyClickListener(binder, 1))
            }
        }
    }
}
