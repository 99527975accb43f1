/*
 * Drives the list on the initial search screen by mapping each PeopleListItem subtype to one of
 * four view types and holders. getItemViewType returns the ViewType ordinal, onCreateViewHolder
 * maps it back through entries, and onBindViewHolder casts the holder to match the item, so these
 * three must stay in step. Recommendations get a fresh nested adapter on each bind, and recently
 * accessed cards go to the injected card binder. Headers and empty rows have nothing to bind.
 */
package net.dorviria.component.search.ui.initial

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BinderHolder
import net.dorviria.R
import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.domain.actionlog.ActionId
import option.Some
import app.search.section.PeopleListItem
import viewutil.inflateView

class SearchPersonInitialAdapter(
    private val cardBinder: BinderHolder,
    private val peopleRecommendationsBinder: SearchPersonSkillTagBinder,
) : ListAdapter<PeopleListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * The declaration order sets the ints handed to RecyclerView. Reordering keeps both directions
     * consistent because each side uses ordinal.
     */
    enum class ViewType {
        PEOPLE_RECOMMENDATIONS,
        RECENTLY_ACCESSED_HEADER,
        RECENTLY_ACCESSED_CONTENT,
        RECENTLY_ACCESSED_EMPTY,
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so a new PeopleListItem subtype will not compile here until it is
        // given a view type.
        val type = when (getItem(position)) {
            is PeopleListItem.PeopleRecommendations -> ViewType.PEOPLE_RECOMMENDATIONS
            is PeopleListItem.RecentlyAccessedCardsSectionHeader -> ViewType.RECENTLY_ACCESSED_HEADER
            is PeopleListItem.RecentlyAccessedCard -> ViewType.RECENTLY_ACCESSED_CONTENT
            PeopleListItem.EmptyItem -> ViewType.RECENTLY_ACCESSED_EMPTY
        }
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // entries[viewType] throws for any int that getItemViewType does not produce.
        return when (SearchPersonInitialAdapter.ViewType.entries[viewType]) {
            SearchPersonInitialAdapter.ViewType.PEOPLE_RECOMMENDATIONS -> {
                PeopleRecommendationsViewHolder(parent)
            }

            SearchPersonInitialAdapter.ViewType.RECENTLY_ACCESSED_HEADER -> {
                SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder(
                    parent.inflateView(R.layout.list_item_recently_accessed_card_section_header, false),
                )
            }

            SearchPersonInitialAdapter.ViewType.RECENTLY_ACCESSED_CONTENT -> {
                SearchResultListItemRecentlyAccessedCardViewHolder(
                    parent.inflateView(R.layout.list_item_user_16dp, false),
                )
            }

            SearchPersonInitialAdapter.ViewType.RECENTLY_ACCESSED_EMPTY -> {
                RecentlyAccessedCardEmptyViewHolder(
                    parent.inflateView(R.layout.list_item_recently_accessed_card_empty_view, false),
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PeopleListItem.PeopleRecommendations -> {
                val binder = peopleRecommendationsBinder

                // Each bind replaces the nested adapter, so a recycled holder never shows another
                // item's recommendations.
                with(holder as PeopleRecommendationsViewHolder) {
                    recyclerView.adapter = PeopleRecommendationsAdapter(
                        items = item.values,
                        userIconImageBinder = binder.userIconImageBinder,
                        actions = binder.actions,
                        actionLogger = binder.actionLogger,
                    )
                    // setOnClickListener replaces any earlier listener, so a recycled holder keeps
                    // only the current one.
                    this.seeAllButton.setOnClickListener {
                        binder.actions.openSkillTagAllList()
                    }
                }
            }

            is PeopleListItem.RecentlyAccessedCard -> {
                // The holder cast relies on getItemViewType mapping RecentlyAccessedCard to the
                // content view type.
                cardBinder.binder.bind(
                    holder as SearchResultListItemRecentlyAccessedCardViewHolder,
                    item,
                    Some(ActionId(999015002)),
                )
            }

            is PeopleListItem.RecentlyAccessedCardsSectionHeader,
            PeopleListItem.EmptyItem,
            -> Unit // 処理なし
        }
    }
}
