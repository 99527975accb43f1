/*
 * Shows the user's own search results from MySearchResultStore as one RecyclerView list of
 * recently accessed cards with their header, companies with a footer, separators, person rows and
 * a team promotion. Each MySearchResultItem class maps to a MeViewType whose ordinal is the
 * view-type int, onCreateViewHolder maps the int back to a holder and layout, and onBindViewHolder
 * casts the holder by item class, so the mapping must agree in all three. Four binders fill cards,
 * companies, persons and the promotion button, and header, separator and footer rows are left as
 * inflated. Store updates go to notify().
 */
package net.dorviria.component.search.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.domain.adapter.notify
import app.core.domain.analytics.AnalyticsEvent
import app.core.domain.search.MySearchResultItem
import app.core.domain.search.store.MySearchResultStore
import app.core.presentation.search.result.binder.CardBinder
import app.core.presentation.search.result.binder.CompanyBinder
import app.core.presentation.search.result.binder.PremiumPromotionBinder
import app.core.presentation.search.result.binder.PremiumPromotionClickListener
import app.core.presentation.search.result.binder.UserBinder
import app.core.rx.util.dispose.AutoDisposable
import app.core.rx.util.dispose.AutoDisposeDelegate
import app.core.ui.ext.eventsOf
import app.core.ui.ext.inflate
import net.dorviria.R
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.COMPANY
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.COMPANY_SECTION_FOOTER
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.EIGHT_TEAM_PROMOTION
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.PERSON
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.RECENTLY_ACCESSED_CARD
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.RECENTLY_ACCESSED_CARD_SECTION_HEADER
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.SEPARATOR
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanySectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemEightTeamPromotionViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemPersonViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemRecentlyAccessedCardViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSeparatorViewHolder

class SearchResultForMeAdapter(
        private val store: MySearchResultStore,
        private val cardBinder: CardBinder,
        private val userBinder: UserBinder,
        private val companyBinder: CompanyBinder,
        private val premiumPromotionBinder: PremiumPromotionBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    init {
        // The subscription is passed to autoDispose, tying it to this adapter's AutoDisposable
        // delegate instead of a field held here.
        store.updates().subscribe(notify()).autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An int outside the enum, for example 7, matches no value, and requireNotNull then throws
        // IllegalArgumentException with the message below.
        return when (requireNotNull(MeViewType.values().find { it.value == viewType }, {
            "Unexpected view-type ($viewType) is given."
        })) {
            RECENTLY_ACCESSED_CARD_SECTION_HEADER -> {
                SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder(
                        parent.inflate(R.layout.list_item_recently_accessed_card_section_header, false))
            }
            // Cards and persons inflate the same list_item_user_16dp layout but keep separate view
            // types, so RecyclerView never hands a person holder to a card position and the casts
            // in onBindViewHolder hold.
            RECENTLY_ACCESSED_CARD -> {
                SearchResultListItemRecentlyAccessedCardViewHolder(
                        parent.inflate(R.layout.list_item_user_16dp, false))

            }
            COMPANY -> SearchResultListItemCompanyViewHolder(parent.inflate(R.layout.list_item_company, false))
            COMPANY_SECTION_FOOTER -> SearchResultListItemCompanySectionFooterViewHolder(parent.inflate(R.layout.list_item_company_section_footer, false))
            SEPARATOR -> SearchResultListItemSeparatorViewHolder(parent.inflate(R.layout.list_item_separator, false))
            PERSON -> SearchResultListItemPersonViewHolder(parent.inflate(R.layout.list_item_user_16dp, false))
            EIGHT_TEAM_PROMOTION -> SearchResultListItemEightTeamPromotionViewHolder(parent.inflate(R.layout.list_item_company_premium_appeal, false))
        }
    }

    override fun getItemCount() = store.size

    /**
     * The return type is inferred as Int because every branch reads a MeViewType value.
     */
    override fun getItemViewType(position: Int) = when (store[position]) {
        is MySearchResultItem.RecentlyAccessedCardSectionHeader -> RECENTLY_ACCESSED_CARD_SECTION_HEADER.value
        is MySearchResultItem.RecentlyAccessedCard -> RECENTLY_ACCESSED_CARD.value
        is MySearchResultItem.Company -> COMPANY.value
        is MySearchResultItem.CompanySectionFooter -> COMPANY_SECTION_FOOTER.value
        is MySearchResultItem.Separator -> SEPARATOR.value
        is MySearchResultItem.Person -> PERSON.value
        is MySearchResultItem.TeamPromotion -> EIGHT_TEAM_PROMOTION.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, separator and company footer rows carry no data and are skipped, while the other
        // branches cast to the holder chosen for this position.
        when (val item = store[position]) {
            is MySearchResultItem.RecentlyAccessedCardSectionHeader -> {
                /* nop */
            }
            is MySearchResultItem.RecentlyAccessedCard -> (holder as SearchResultListItemRecentlyAccessedCardViewHolder).apply {
                // Card and person rows get different analytics events through eventsOf, and
                // company rows get none.
                cardBinder.delegate.bind(this, item, eventsOf(AnalyticsEvent(999015002)))
            }
            is MySearchResultItem.Company -> (holder as SearchResultListItemCompanyViewHolder).apply {
                // Only the company wrapped in the item is bound, not the item itself.
                companyBinder.delegate.bind(this, item.company)
            }
            is MySearchResultItem.Separator,
            is MySearchResultItem.CompanySectionFooter -> {
                /* nop */
            }
            is MySearchResultItem.Person -> (holder as SearchResultListItemPersonViewHolder).apply {
                userBinder.delegate.bind(this, item, eventsOf(AnalyticsEvent(999015004)))
            }
            is MySearchResultItem.TeamPromotion -> (holder as SearchResultListItemEightTeamPromotionViewHolder).apply {
                // A new PremiumPromotionClickListener is set on every bind, and setOnClickListener
                // replaces the previous one, so a recycled promotion row keeps just one listener.
                this.seeDetailButton.value.setOnClickListener(PremiumPromotionClickListener(premiumPromotionBinder))
            }

        }
    }

    enum class MeViewType {
        RECENTLY_ACCESSED_CARD_SECTION_HEADER,
        RECENTLY_ACCESSED_CARD,
        COMPANY,
        COMPANY_SECTION_FOOTER,
        SEPARATOR,
        PERSON,
        EIGHT_TEAM_PROMOTION;

        /**
         * Ordinals run from RECENTLY_ACCESSED_CARD_SECTION_HEADER at 0 to EIGHT_TEAM_PROMOTION at
         * 6, so PERSON is 5; inserting an entry shifts the later values, but getItemViewType and
         * onCreateViewHolder both read them from this enum.
         */
        val value = ordinal
    }

}
