/*
 * Shows network search results from NetworkSearchResultStore as one RecyclerView list mixing
 * company rows, user rows, separators and two kinds of section footer. Each item class maps to an
 * EightViewType whose ordinal is the view-type int, onCreateViewHolder turns that int back into a
 * holder and layout, and onBindViewHolder casts by item class. Only company and user rows are
 * bound, and the other rows show their inflated layout unchanged. Store updates are passed to
 * notify() for the lifetime of the AutoDisposable delegate.
 */
package net.dorviria.component.search.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.domain.adapter.notify
import app.core.domain.analytics.AnalyticsEvent
import app.core.domain.search.NetworkSearchResultItem
import app.core.domain.search.store.NetworkSearchResultStore
import app.core.presentation.search.result.binder.CompanyBinder
import app.core.presentation.search.result.binder.EightUserBinder
import app.core.rx.util.dispose.AutoDisposable
import app.core.rx.util.dispose.AutoDisposeDelegate
import app.core.ui.ext.eventsOf
import app.core.ui.ext.inflate
import net.dorviria.R
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter.EightViewType.COMPANY
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter.EightViewType.COMPANY_SECTION_FOOTER
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter.EightViewType.SEPARATOR
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter.EightViewType.USER
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter.EightViewType.USER_SECTION_FOOTER
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanySectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemEightUserSectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemEightUserViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSeparatorViewHolder

class SearchResultForEightAdapter(
        private val store: NetworkSearchResultStore,
        private val companyBinder: CompanyBinder,
        private val userBinder: EightUserBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    init {
        store.updates().subscribe(notify()).autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown ints fail requireNotNull, which throws IllegalArgumentException naming the view
        // type.
        return when (requireNotNull(EightViewType.values().find { it.value == viewType }, {
            "Unexpected view-type ($viewType) is given."
        })) {
            COMPANY -> SearchResultListItemCompanyViewHolder(parent.inflate(R.layout.list_item_company, false))
            SEPARATOR -> SearchResultListItemSeparatorViewHolder(parent.inflate(R.layout.list_item_separator, false))
            USER -> SearchResultListItemEightUserViewHolder(parent.inflate(R.layout.list_item_user_16dp, false))
            // The user section footer uses the same footer layout as the colleagues list but its
            // own holder class and view type.
            USER_SECTION_FOOTER -> SearchResultListItemEightUserSectionFooterViewHolder(parent.inflate(R.layout.list_item_person_section_footer, false))
            COMPANY_SECTION_FOOTER -> SearchResultListItemCompanySectionFooterViewHolder(parent.inflate(R.layout.list_item_company_section_footer, false))
        }
    }

    override fun getItemCount() = store.size

    override fun getItemViewType(position: Int): Int = when (store[position]) {
        is NetworkSearchResultItem.Company -> COMPANY.value
        is NetworkSearchResultItem.Separator -> SEPARATOR.value
        is NetworkSearchResultItem.User -> USER.value
        is NetworkSearchResultItem.UserSectionFooter -> USER_SECTION_FOOTER.value
        is NetworkSearchResultItem.CompanySectionFooter -> COMPANY_SECTION_FOOTER.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when is a statement, so separator and footer items fall through without binding; the
        // casts rely on getItemViewType having chosen the matching holder for this position.
        when (val item = store[position]) {
            is NetworkSearchResultItem.Company -> (holder as SearchResultListItemCompanyViewHolder).apply {
                // Company rows bind only the wrapped company and pass no analytics event, while
                // user rows pass the whole item and an event.
                companyBinder.delegate.bind(this, item.company)
            }
            is NetworkSearchResultItem.User -> (holder as SearchResultListItemEightUserViewHolder).apply {
                userBinder.delegate.bind(this, item, eventsOf(AnalyticsEvent(999015008)))
            }
        }
    }

    enum class EightViewType {
        COMPANY,
        COMPANY_SECTION_FOOTER,
        SEPARATOR,
        USER,
        USER_SECTION_FOOTER;

        /**
         * Ordinals give COMPANY 0 through USER_SECTION_FOOTER 4, and these ints are only passed
         * between getItemViewType and onCreateViewHolder of this adapter.
         */
        val value = ordinal
    }

}
