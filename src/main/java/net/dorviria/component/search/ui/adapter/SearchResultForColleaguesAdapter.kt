/*
 * Shows colleague search results from ColleaguesSearchResultStore as a RecyclerView list of
 * shared-person rows and section footers. getItemViewType maps each store item to a
 * ColleaguesViewType int, onCreateViewHolder maps that int back to a holder, and onBindViewHolder
 * casts the holder by the item's class, so the three must stay in step. Store updates reach the
 * adapter through notify().
 */
package net.dorviria.component.search.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.domain.adapter.notify
import app.core.domain.analytics.AnalyticsEvent
import app.core.domain.search.ColleaguesSearchResultItem
import app.core.domain.search.store.ColleaguesSearchResultStore
import app.core.presentation.search.result.binder.PersonBinder
import app.core.rx.util.dispose.AutoDisposable
import app.core.rx.util.dispose.AutoDisposeDelegate
import app.core.ui.ext.applyText
import app.core.ui.ext.eventsOf
import app.core.ui.ext.inflate
import net.dorviria.R
import net.dorviria.component.search.ui.adapter.SearchResultForColleaguesAdapter.ColleaguesViewType.SHARED_PERSON
import net.dorviria.component.search.ui.adapter.SearchResultForColleaguesAdapter.ColleaguesViewType.SHARED_PERSON_SECTION_FOOTER
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSharedPersonSectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSharedPersonViewHolder

class SearchResultForColleaguesAdapter(
        private val store: ColleaguesSearchResultStore,
        private val personBinder: PersonBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    init {
        store.updates().subscribe(notify()).autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The int is looked up among the enum values, and an unknown view type fails
        // requireNotNull with an IllegalArgumentException carrying the message below.
        return when (requireNotNull(ColleaguesViewType.values().find { it.value == viewType }, {
            "Unexpected view-type ($viewType) is given."
        })) {
            SHARED_PERSON -> SearchResultListItemSharedPersonViewHolder(parent.inflate(R.layout.list_item_company_shared_person, false))
            SHARED_PERSON_SECTION_FOOTER -> SearchResultListItemSharedPersonSectionFooterViewHolder(parent.inflate(R.layout.list_item_person_section_footer, false))
        }
    }

    override fun getItemCount() = store.size

    override fun getItemViewType(position: Int): Int = when (store[position]) {
        is ColleaguesSearchResultItem.SharedPerson -> SHARED_PERSON.value
        is ColleaguesSearchResultItem.SharedPersonSectionFooter -> SHARED_PERSON_SECTION_FOOTER.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds only because getItemViewType gave this position SHARED_PERSON,
        // which made onCreateViewHolder build a shared-person holder.
        when (val item = store[position]) {
            is ColleaguesSearchResultItem.SharedPerson -> (holder as SearchResultListItemSharedPersonViewHolder).apply {
                // The binder fills the common person fields and attaches the analytics event, and
                // the two last-contacted fields are then set directly on the holder.
                personBinder.delegate.bind(this, item, eventsOf(AnalyticsEvent(999015006)))
                applyText(lastContactedPersonName.value, item.lastContactedPersonName)
                lastContactedDate.value.text = item.lastContactedDate
            }
            is ColleaguesSearchResultItem.SharedPersonSectionFooter -> Unit
        }
    }

    enum class ColleaguesViewType {
        SHARED_PERSON,
        SHARED_PERSON_SECTION_FOOTER;

        /**
         * The view type is the ordinal, so SHARED_PERSON is 0 and SHARED_PERSON_SECTION_FOOTER is
         * 1; reordering entries changes the ints, but both directions go through this enum.
         */
        val value = ordinal
    }
}
