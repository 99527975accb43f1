/*
 * Feeds a RecyclerView with company detail rows taken from a ListItemsSource, where each list the
 * source emits replaces items. For each row the adapter maps the ListItem subtype to a ViewType,
 * builds the matching view holder and binds it. Row data comes from the item at that position.
 * Text context, status stores, item binders and click listeners come from the constructor
 * dependency for that row's section. View type ints come from ViewType.intValue, which is offset
 * by PostItemsAdapter's post item count. getItemViewType, onCreateViewHolder and onBindViewHolder
 * must agree on this mapping so that the casts in onBindViewHolder hold.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.company4.ListItem
import app.company4.ListItemsSource
import companylist.ActionsHolder
import companylist.ColleaguesClickListener
import companylist.DispatchClickListener
import companylist.FollowCompanyClickListener
import companylist.FollowCompanyPanelListener
import companylist.OpenHiringDetailClickListener
import companylist.OpenHiringListClickListener
import companylist.ShowRelatedPersonsClickListener
import companylist.UnfollowCompanyPanelListener
import companylist.ActionsWrapper
import companylist.CompanyStatusComponents
import companylist.CompanyStatusDependencies
import companylist.ContextActionsDependencies
import companylist.ImageActionsDependencies
import companylist.ItemBinderDependencies
import companylist.ItemViewBinderDependencies
import app.image4.Clearable
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.post.ui.PostItemsAdapter
import option.NoneOption
import option.Option
import option.SomeOption
import preconditions.requireNonNullValue
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.addTo
import app.cardimage.getQuantityText as getPluralString
import viewutil.inflateView
import app.cardimage.setPluralText
import viewutil.setVisibleOrInvisible
import views.ListDiffDelegate

/**
 * Each binder parameter is read only by the onBindViewHolder branches for its own section: for a
 * context to format plural text, a company status store and item binder, or to build click
 * listeners.
 */
@StabilityInferred(parameters = 0)
class CompanyDetailAdapter(
    private val companyDetailItemsStore: ListItemsSource,
    private val companyDetailHiringHeaderBinder: CompanyStatusDependencies,
    private val companyDetailHiringItemBinder: ImageActionsDependencies,
    private val companyDetailColleaguesHeaderBinder: CompanyStatusComponents,
    private val companyDetailColleaguesItemBinder: ItemBinderDependencies,
    private val companyDetailRelatedPersonHeaderBinder: ContextActionsDependencies,
    private val companyDetailRelatedPersonItemBinder: ItemViewBinderDependencies,
    private val companyDetailTimelineHeaderMyCompanyBinder: ActionsHolder,
    private val companyDetailTimelineHeaderOtherCompanyBinder: ActionsWrapper,
) : RecyclerView.Adapter<CompanyDetailViewHolder>(), DisposableContainer by DisposableGroup() {

    /**
     * Assigning items goes through ListDiffDelegate, given this adapter and
     * CompanyDetailItemDiffCallback and starting from an empty list, so getItemCount is 0 until
     * the source first emits.
     */
    var items: List<ListItem> by ListDiffDelegate<Any, ListItem>(this, CompanyDetailItemDiffCallback(), emptyList())
        /**
         * Only the subscription in init assigns items, so the list follows the latest emission of
         * companyDetailItemsStore.
         */
        private set

    init {
        // Subscribes at construction. The subscription is added to this adapter's own
        // DisposableGroup, so disposing that group ends item updates.
        companyDetailItemsStore.observe()
            .subscribe { items = it }
            .addTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The int comes from the viewType extension below, so a position's view type is decided by the
     * ListItem subtype stored there.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.intValue

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CompanyDetailViewHolder =
        when (ViewType.entries.firstOrNull { it.intValue == viewType }.requireNonNullValue()) {
            ViewType.HIRING_HEADER ->
                CompanyDetailHiringHeaderViewHolder(viewGroup)

            ViewType.HIRING_ITEM ->
                CompanyDetailHiringItemViewHolder(viewGroup)

            // TOP_ANCHOR gets a bare View built from the parent's context with no layout, and its
            // bind branch does nothing.
            ViewType.TOP_ANCHOR ->
                CompanyDetailHiringTopAnchorViewHolder(View(viewGroup.context))

            ViewType.COLLEAGUES_HEADER ->
                CompanyDetailColleaguesHeaderViewHolder(viewGroup)

            ViewType.COLLEAGUES_ITEM ->
                CompanyDetailColleaguesItemViewHolder(viewGroup)

            ViewType.RELATED_PERSON_HEADER ->
                CompanyDetailRelatedPersonHeaderViewHolder(viewGroup)

            ViewType.RELATED_PERSON_ITEM ->
                CompanyDetailRelatedPersonItemViewHolder(viewGroup)

            ViewType.TIMELINE_HEADER_MY_COMPANY ->
                CompanyDetailTimelineHeaderMyCompanyViewHolder(viewGroup)

            ViewType.TIMELINE_HEADER_OTHER_COMPANY ->
                CompanyDetailTimelineHeaderOtherCompanyViewHolder(viewGroup)

            // This holder and the section footer holder receive views inflated from layouts here,
            // while the other holders are given the parent itself.
            ViewType.TIMELINE_EMPTY_VIEW ->
                CompanyDetailTimelineEmptyViewHolder(
                    viewGroup.inflateView(R.layout.company_detail_item_timeline_empty_view, false),
                )

            ViewType.SECTION_FOOTER ->
                CompanyDetailSectionFooterViewHolder(
                    viewGroup.inflateView(R.layout.company_detail_item_section_footer, false),
                )
        }

    override fun onBindViewHolder(viewHolder: CompanyDetailViewHolder, position: Int) {
        // Each branch casts items[position] to the subtype that viewType maps to this holder. If
        // holder and item ever disagreed, the cast would throw ClassCastException.
        when (viewHolder) {
            is CompanyDetailHiringHeaderViewHolder -> {
                val companyDetailItem = items[position] as ListItem.HiringHeader
                // NoneOption hides the title. SomeOption shows the plural text for that count and
                // makes the title open the hiring list. Visibility is set in both branches because
                // a recycled holder may carry the other state.
                when (val otherCount = companyDetailItem.otherCount) {
                    NoneOption -> viewHolder.titleView.visibility = View.GONE
                    is SomeOption -> {
                        viewHolder.titleView.visibility = View.VISIBLE
                        viewHolder.titleView.text = companyDetailHiringHeaderBinder.context.getPluralString(
                            R.plurals.other_company_page_job_offers_other,
                            otherCount.value,
                        )
                        viewHolder.titleView.setOnClickListener(OpenHiringListClickListener(companyDetailHiringHeaderBinder))
                    }
                }
            }

            is CompanyDetailHiringItemViewHolder -> {
                val companyDetailItem = items[position] as ListItem.HiringItem
                val imageView = viewHolder.imageView
                val requirementImageUrls = companyDetailItem.item.requirementImageUrls

                // cancel the image request still attached to this recycled view
                (imageView.tag as? Clearable)?.clear()
                // With no image URLs, the placeholder resource is set directly and no load request
                // is made.
                if (requirementImageUrls.isEmpty()) {
                    imageView.setImageResource(2131231465)
                } else {
                    // Only the first URL is loaded. The returned request is stored in the tag so
                    // the clear above can cancel it when this view is bound again.
                    imageView.tag = companyDetailHiringItemBinder.eightImageLoader.loadImageOrPlaceholder(
                        imageView,
                        requirementImageUrls[0],
                        2131231465,
                        false,
                    )
                }
                viewHolder.titleView.text = companyDetailItem.item.title
                // The listener receives the item as well as the binder, so a click refers to this
                // row's offer.
                viewHolder.itemView.setOnClickListener(OpenHiringDetailClickListener(companyDetailHiringItemBinder, companyDetailItem))
            }

            is CompanyDetailSectionFooterViewHolder -> {
                // do nothing
            }

            is CompanyDetailColleaguesHeaderViewHolder -> {
                val companyDetailItem = items[position] as ListItem.ColleaguesHeader
                // Same pattern as the hiring header, using the colleague plural and
                // ColleaguesClickListener.
                when (val otherCount = companyDetailItem.otherCount) {
                    NoneOption -> viewHolder.titleView.visibility = View.GONE
                    is SomeOption -> {
                        viewHolder.titleView.visibility = View.VISIBLE
                        viewHolder.titleView.text = companyDetailColleaguesHeaderBinder.context.getPluralString(
                            R.plurals.my_company_page_eight_user_colleague_other,
                            otherCount.value,
                        )
                        viewHolder.titleView.setOnClickListener(ColleaguesClickListener(companyDetailColleaguesHeaderBinder))
                    }
                }
            }

            is CompanyDetailColleaguesItemViewHolder -> {
                val companyDetailItem = items[position] as ListItem.ColleagueItem
                // An ActionId is passed only when the status store reports joined. The store is
                // read at bind time, so rows already bound keep that choice until they are
                // rebound.
                val actionId: Option<ActionId> =
                    if (companyDetailColleaguesItemBinder.companyStatusStore.value.isJoined) {
                        SomeOption(ActionId(999021001))
                    } else {
                        NoneOption
                    }
                companyDetailColleaguesItemBinder.itemViewBinder.bind(viewHolder, companyDetailItem.item, actionId)
            }

            is CompanyDetailRelatedPersonHeaderViewHolder -> {
                val companyDetailItem = items[position] as ListItem.RelatedPersonHeader
                when (val otherCount = companyDetailItem.otherCount) {
                    NoneOption -> viewHolder.titleView.visibility = View.GONE
                    is SomeOption -> {
                        viewHolder.titleView.visibility = View.VISIBLE
                        viewHolder.titleView.text = companyDetailRelatedPersonHeaderBinder.context.getPluralString(
                            R.plurals.other_company_page_exchanged_cards_employee_retiree_other,
                            otherCount.value,
                        )
                        viewHolder.titleView.setOnClickListener(ShowRelatedPersonsClickListener(companyDetailRelatedPersonHeaderBinder))
                    }
                }
            }

            is CompanyDetailRelatedPersonItemViewHolder -> {
                val companyDetailItem = items[position] as ListItem.RelatedPersonItem
                // Inverse of the colleague rule: an ActionId is passed only when the status is not
                // joined.
                val actionId: Option<ActionId> =
                    if (companyDetailRelatedPersonItemBinder.companyStatusStore.value.isJoined) {
                        NoneOption
                    } else {
                        SomeOption(ActionId(999021015))
                    }
                companyDetailRelatedPersonItemBinder.itemViewBinder.bind(
                    viewHolder,
                    companyDetailItem.item,
                    actionId
                )
            }

            is CompanyDetailTimelineHeaderMyCompanyViewHolder -> {
                val companyDetailItem = items[position] as ListItem.TimelineHeaderMyCompany

                // The title shows followersCount through the follower plural resource.
                viewHolder.titleView.setPluralText(
                    R.plurals.my_company_page_company_follower,
                    companyDetailItem.followersCount,
                )
                // actionView and subtitleView take opposite visibility from isFollowed, so exactly
                // one of them is visible: actionView when followed, and subtitleView, which starts
                // a follow, when not.
                viewHolder.actionView.setVisibleOrInvisible(companyDetailItem.isFollowed)
                viewHolder.actionView.setOnClickListener(DispatchClickListener(companyDetailTimelineHeaderMyCompanyBinder, 0))
                viewHolder.subtitleView.setVisibleOrInvisible(companyDetailItem.isFollowed.not())
                viewHolder.subtitleView.setOnClickListener(FollowCompanyClickListener(companyDetailTimelineHeaderMyCompanyBinder))
            }

            is CompanyDetailTimelineHeaderOtherCompanyViewHolder -> {
                val companyDetailItem = items[position] as ListItem.TimelineHeaderOtherCompany

                // Same split for another company: subtitleView, wired to the unfollow panel, shows
                // when followed, and titleView, wired to the follow panel, shows when not.
                viewHolder.subtitleView.setVisibleOrInvisible(companyDetailItem.isFollowed)
                viewHolder.subtitleView.setOnClickListener(UnfollowCompanyPanelListener(companyDetailTimelineHeaderOtherCompanyBinder))
                viewHolder.titleView.setVisibleOrInvisible(companyDetailItem.isFollowed.not())
                viewHolder.titleView.setOnClickListener(FollowCompanyPanelListener(companyDetailTimelineHeaderOtherCompanyBinder))
            }

            is CompanyDetailTimelineEmptyViewHolder,
            is CompanyDetailHiringTopAnchorViewHolder,
            -> {
                // do nothing
            }
        }
    }

    // intValue は PostItemsAdapter のビュータイプの数を基準にした値
    enum class ViewType {
        /**
         * Entry order fixes each intValue because the value is derived from ordinal, so inserting
         * or reordering entries shifts the ints of every entry after the change.
         */
        TOP_ANCHOR,
        HIRING_HEADER,
        HIRING_ITEM,
        COLLEAGUES_HEADER,
        COLLEAGUES_ITEM,
        RELATED_PERSON_HEADER,
        RELATED_PERSON_ITEM,
        TIMELINE_HEADER_MY_COMPANY,
        TIMELINE_HEADER_OTHER_COMPANY,
        TIMELINE_EMPTY_VIEW,
        SECTION_FOOTER,
        ;

        /**
         * Worked example: with 5 PostItemType entries, TOP_ANCHOR is 5 - 1 + 0 = 4, HIRING_HEADER
         * is 5 and SECTION_FOOTER is 14. Adding a PostItemType entry shifts all of these by one.
         */
        val intValue: Int
            get() = PostItemsAdapter.PostItemType.entries.size - 1 + ordinal

        companion object
    }

    /**
     * Divider, Footer and Spacer are matched by equality and the other subtypes by type. The
     * mapping is exhaustive over these cases, so every item yields a view type.
     */
    private val ListItem.viewType: ViewType
        get() = when (this) {
            ListItem.Divider -> ViewType.TOP_ANCHOR
            is ListItem.HiringHeader -> ViewType.HIRING_HEADER
            is ListItem.HiringItem -> ViewType.HIRING_ITEM
            is ListItem.ColleaguesHeader -> ViewType.COLLEAGUES_HEADER
            is ListItem.ColleagueItem -> ViewType.COLLEAGUES_ITEM
            is ListItem.RelatedPersonHeader -> ViewType.RELATED_PERSON_HEADER
            is ListItem.RelatedPersonItem -> ViewType.RELATED_PERSON_ITEM
            is ListItem.TimelineHeaderMyCompany -> ViewType.TIMELINE_HEADER_MY_COMPANY
            is ListItem.TimelineHeaderOtherCompany -> ViewType.TIMELINE_HEADER_OTHER_COMPANY
            // Footer rows use the timeline empty view layout, and Spacer rows below use the
            // section footer layout.
            ListItem.Footer -> ViewType.TIMELINE_EMPTY_VIEW
            ListItem.Spacer -> ViewType.SECTION_FOOTER
        }
}
