/*
 * Feeds the search result list from an observable item source. Each item's subtype picks a view
 * type, the view type picks a layout and holder, and binding passes company and person items to
 * their injected binders. The subscription made in init keeps adapter notifications in step with
 * the source, and it is registered with the delegated disposable group. Footer and separator rows
 * are created but receive no data.
 */
package net.dorviria.component.search.ui.results.me

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BinderHolder
import app.cardimage.inflateView
import app.observable.list.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.search.section.SearchResultItem
import net.dorviria.R
import searchresult.SearchResultBinderHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanySectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSeparatorViewHolder
import net.dorviria.domain.actionlog.ActionId
import option.Options
import tabs.ItemSource

class SearchResultForMeAdapter(
    private val store: ItemSource,
    private val userBinder: SearchResultBinderHolder,
    private val companyBinder: BinderHolder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer by DisposableGroup() {

    enum class ViewType {
        COMPANY,
        COMPANY_SECTION_FOOTER,
        SEPARATOR,
        PERSON,
        ;

        /**
         * The int id is the ordinal, for example PERSON is 3, so reordering entries changes the
         * ids. getItemViewType and fromValue both go through value, so they stay consistent with
         * each other.
         */
        val value: Int = ordinal

        companion object {
            /**
             * Returns null for an int that matches no entry, such as 4, and onCreateViewHolder
             * turns that into an exception.
             */
            fun fromValue(value: Int): ViewType? = entries.firstOrNull { it.value == value }
        }
    }

    init {
        // The subscription is made once at construction; autoDispose is called on it so it belongs
        // to this adapter's disposable group rather than living on its own.
        store.observeChanges().subscribe(toAdapterConsumer()).autoDispose()
    }

    override fun getItemCount(): Int = store.size

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * SearchResultItem subtype, and a new subtype will not compile until it gets a ViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (store[position]) {
            is SearchResultItem.Company -> ViewType.COMPANY
            is SearchResultItem.CompanySectionFooter -> ViewType.COMPANY_SECTION_FOOTER
            is SearchResultItem.Separator -> ViewType.SEPARATOR
            is SearchResultItem.Person -> ViewType.PERSON
        }.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = store[position]) {
            is SearchResultItem.Company -> {
                // The cast relies on Company mapping to COMPANY, which onCreateViewHolder pairs
                // with this holder class; if the mappings diverge, the cast throws
                // ClassCastException.
                companyBinder.binder.bind(holder as SearchResultListItemCompanyViewHolder, item.company)
            }

            is SearchResultItem.CompanySectionFooter,
            is SearchResultItem.Separator,
            -> {
                // ViewHolder without normal information
            }

            is SearchResultItem.Person -> {
                // The whole item is passed rather than a nested field, and every person row gets
                // the same fixed ActionId wrapped in an Options value.
                userBinder.binder.bind(
                    holder as SearchResultListItemPersonViewHolder,
                    item,
                    Options.ofNullable(ActionId(999015004)),
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromValue(viewType)) {
            // An id that fromValue cannot map fails fast here instead of producing a holder that
            // binding could not cast.
            null -> {
                throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
            }

            ViewType.COMPANY -> {
                SearchResultListItemCompanyViewHolder(
                    parent.inflateView(R.layout.list_item_company, false)
                )
            }

            ViewType.COMPANY_SECTION_FOOTER -> {
                SearchResultListItemCompanySectionFooterViewHolder(
                    parent.inflateView(R.layout.list_item_company_section_footer, false)
                )
            }

            ViewType.SEPARATOR -> {
                SearchResultListItemSeparatorViewHolder(
                    parent.inflateView(R.layout.list_item_separator, false)
                )
            }

            ViewType.PERSON -> {
                SearchResultListItemPersonViewHolder(
                    parent.inflateView(R.layout.list_item_user_16dp, false)
                )
            }
        }
    }
}
