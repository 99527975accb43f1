/*
 * Feeds a RecyclerView from a stream of profile list items, turning each item into one row kind
 * and filling that row through an injected per-kind binder. The list starts from the store's
 * current value and is replaced on every emission; the subscription is kept by the delegated
 * disposable group. getItemViewType, onCreateViewHolder and onBindViewHolder must agree: the view
 * type an item reports decides which holder is created, and binding then casts that holder back to
 * the class its item expects. Post rows come from PostItemsAdapter, whose view types are shifted
 * past this adapter's own ViewType ordinals so the two ranges never overlap.
 */
package net.dorviria.component.myPage.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.persondetail.CardDetailItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import views.ListDiffDelegate
import app.mypage.ProfileScreenListener
import app.ui.cardactions.CardEditDependencies
import app.ui.cardactions.CardItemDependencies
import app.ui.cardactions.ContextHolder
import app.ui.cardactions.MyPageListItemBinder
import app.ui.cardactions.OpenActivityDependencies
import app.ui.cardactions.OpenScreenDependencies
import app.ui.cardactions.UseCaseActionDependencies
import app.ui.cardactions.UserIconDependencies
import net.dorviria.R
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.post.ui.PostItemsAdapter
import app.personDetail.cards.ActionLogBinder
import app.personDetail.cards.AddressCardBinder
import app.personDetail.cards.TaltaTiaBinder
import app.personDetail.cards.ContactCardBinder
import app.personDetail.cards.ContactDetailBinder
import app.personDetail.cards.NordaTorBinder
import app.personDetail.cards.IconTextViewHolder
import app.personDetail.cards.PagerViewHolder
import app.personDetail.cards.PersonActionBinder
import app.personDetail.cards.PersonCardBinder
import app.personDetail.cards.ProfileCardBinder
import app.personDetail.cards.ResourceCardBinder
import app.personDetail.cards.SpacerBinder
import app.personDetail.cards.TagSectionBinder
import app.personDetail.cards.TextBinder
import app.persondetail.CardDetailItem.TagListItem.TagType
import career.ui.state.PanelState
import career.ui.state.ProfileListItem
import observable.store.StateSource
import tag.ui.TaggedViewHolder
import tag.ui.TaggedItemBinder
import app.cardimage.AppUiUtils
import uiutil.setVisibleOrGone

/**
 * Almost every constructor argument is the binder or dependency bundle for one row kind and is
 * used only in the matching onBindViewHolder branch; context is used only when creating the
 * empty-post row.
 */
public class MyPageAdapter(
    store: StateSource<List<ProfileListItem>>,
    private val myPageListProfileHeaderBinder: UserIconDependencies,
    private val myPageListJobDescriptionBinder: OpenScreenDependencies,
    private val myPageListCardEditButtonBinder: CardEditDependencies,
    private val personDetailCardInfoPhoneBinder: ContactDetailBinder,
    private val personDetailCardInfoMailBinder: ProfileCardBinder,
    private val personDetailCardInfoMapBinder: AddressCardBinder,
    private val personDetailCardInfoBrowserBinder: ContactCardBinder,
    private val personDetailCardInfoNormalBinder: ResourceCardBinder,
    private val personDetailCompanyBinder: PersonActionBinder,
    private val personDetailDepartmentAndTitleBinder: TextBinder,
    private val personDetailCareerSummaryBinder: ActionLogBinder,
    private val myPageNotEnteredBinder: OpenActivityDependencies,
    private val myPageListCardInfoMoreButtonBinder: UseCaseActionDependencies,
    private val profileCardDetailCardListBinder: ProfileCardDetailCardListBinder,
    private val myPageListCardCountBinder: CardItemDependencies,
    private val myPageListCardStateBinder: ContextHolder,
    private val myPageNordaTorBinder: MyPageNordaTorBinder,
    private val personDetailNordaTorReadMoreBinder: NordaTorBinder,
    private val myPageListSectionHeaderBinder: MyPageListItemBinder,
    private val personDetailInfoTaltaTiaItemBinder: PersonCardBinder,
    private val personDetailInfoTaltaTiaReadMoreBinder: TaltaTiaBinder,
    private val personDetailTagSectionHeaderBinder: TagSectionBinder,
    private val tagItemViewBinder: TaggedItemBinder,
    private val personDetailContentSpaceBinder: SpacerBinder,
    private val postItemsAdapter: PostItemsAdapter,
    private val myPageActions: ProfileScreenListener,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {
    // Seeded with store.value so the first layout already has rows before any emission; every
    // later assignment goes through ListDiffDelegate, which is given this adapter and
    // MyPageListItemDiffCallback.
    private var items: List<ProfileListItem> by ListDiffDelegate<MyPageAdapter, ProfileListItem>(this, MyPageListItemDiffCallback(), store.value)

    init {
        // Each emitted list fully replaces items, and the subscription is added to the delegated
        // DisposableGroup, which then owns its lifetime.
        val subscription = store.observe().subscribe { items = it }
        add(subscription)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Maps each item to an Int view type, normally a ViewType ordinal; several item kinds share
    // one row kind, such as the three section headers on SECTION_HEADER and both read-more items
    // on SECTION_READ_MORE.
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is ProfileListItem.ProfileHeader -> ViewType.PROFILE_HEADER.ordinal
            // PostLoading is a single object, so it is matched by equality and shown with the
            // card-alert row.
            ProfileListItem.PostLoading -> ViewType.PROFILE_CARD_ALERT.ordinal
            is ProfileListItem.JobDescription -> ViewType.JOB_DESCRIPTION.ordinal
            is ProfileListItem.Footer -> ViewType.SECTION_SPACE.ordinal
            is ProfileListItem.Company -> ViewType.COMPANY.ordinal
            is ProfileListItem.DepartmentAndTitle -> ViewType.DEPARTMENT_AND_TITLE.ordinal
            is ProfileListItem.CardInfo -> ViewType.CARD_INFO.ordinal
            is ProfileListItem.CardEditButton -> ViewType.CARD_EDIT_BUTTON.ordinal
            // Separator is also an object match, and it uses the card-info "more" button row,
            // whose click opens the panel.
            ProfileListItem.Separator -> ViewType.CARD_INFO_MORE_BUTTON.ordinal
            is ProfileListItem.CardList -> ViewType.CARD_IMAGE_LIST.ordinal
            is ProfileListItem.CardCount -> ViewType.CARD_COUNT.ordinal
            is ProfileListItem.StateItem -> ViewType.CARD_STATE.ordinal
            is ProfileListItem.CareerSummary -> ViewType.CAREER_SUMMARY.ordinal
            is ProfileListItem.NordaTor -> ViewType.EDUCATIONAL_RECORD.ordinal
            is ProfileListItem.IconTitleItem -> ViewType.NOT_ENTERED.ordinal
            is ProfileListItem.Spacer -> ViewType.EMPTY.ordinal
            is ProfileListItem.CommonTitleAndIconHeader -> ViewType.SECTION_HEADER.ordinal
            is ProfileListItem.CareerSectionHeader -> ViewType.SECTION_HEADER.ordinal
            is ProfileListItem.NordaTorSectionHeader -> ViewType.SECTION_HEADER.ordinal
            is ProfileListItem.TaltaTiaItem -> ViewType.CAREER_HISTORY_ITEM.ordinal
            is ProfileListItem.Tag -> when (item.item) {
                is CardDetailItem.TagListItem.TagHeader -> ViewType.SKILL_HEADER.ordinal
                is CardDetailItem.TagListItem.TagContent -> ViewType.SKILL.ordinal
            }
            is ProfileListItem.ContentSpace -> ViewType.CONTENT_SPACE.ordinal
            is ProfileListItem.NordaTorMoreButton,
            is ProfileListItem.TaltaTiaReadMore -> ViewType.SECTION_READ_MORE.ordinal
            // post view types are placed after this adapter's own view types
            is ProfileListItem.PostContent -> PostItemsAdapter.PostItemType.resolve(item.item.item).toIntValue() + ViewType.entries.size
            is ProfileListItem.PostEmpty -> ViewType.POST_EMPTY.ordinal
        }
    }

    // Looks up the item at position and casts the holder to the class that onCreateViewHolder made
    // for that item's view type; a holder of any other class throws ClassCastException. Footer,
    // Spacer and PostEmpty rows need no per-position data and bind nothing.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates must be a MyPageListItemViewHolder, including the ones
        // later cast to IconTextViewHolder, PagerViewHolder or TaggedViewHolder.
        holder as MyPageListItemViewHolder
        val item = items[position]

        when (item) {
            is ProfileListItem.ProfileHeader -> {
                holder as MyPageListItemViewHolder.ProfileHeader

                // The header binder's image binder loads item.icon into the icon view and is given
                // the header actions for that view.
                myPageListProfileHeaderBinder.userIconImageBinder.bindProfileIcon(
                    holder.profileIcon,
                    item.icon,
                    myPageListProfileHeaderBinder.actions
                )
                // The premium badge is shown only when isPremium is true, and otherwise removed
                // from layout.
                holder.premiumBadge.setVisibleOrGone(item.isPremium)
            }
            ProfileListItem.PostLoading -> {
                holder as MyPageListItemViewHolder.ProfileCardAlert

                // The alert row's data binding receives the screen listener rather than item data.
                holder.binding.setItem(myPageActions)
            }
            is ProfileListItem.JobDescription -> {
                holder as MyPageListItemViewHolder.JobDescription

                // Text is rendered and the color resource is resolved with the binder's context;
                // colorId holds the resolved color value, not a resource id.
                holder.jobDescriptionText.text = item.value.render(myPageListJobDescriptionBinder.context)
                val colorId = ContextCompat.getColor(myPageListJobDescriptionBinder.context, item.colorResId)
                holder.jobDescriptionText.setTextColor(colorId)

                // The listener is set again on every bind, so a recycled row always calls the
                // current binder's action.
                holder.jobDescriptionText.setOnClickListener { myPageListJobDescriptionBinder.actions.onClick() }
            }
            is ProfileListItem.Footer -> {}
            is ProfileListItem.Company -> {
                holder as MyPageListItemViewHolder.Company

                personDetailCompanyBinder.bind(holder, item.item)
            }
            is ProfileListItem.DepartmentAndTitle -> {
                holder as MyPageListItemViewHolder.DepartmentAndTitle

                personDetailDepartmentAndTitleBinder.bind(holder, item.item)
            }
            is ProfileListItem.CardInfo -> when (val infoItem = item.item) {
                is CardDetailItem.ActionItem.ActionButton.PhoneAction -> {
                    // Every CardInfo action variant uses one holder, so the CardInfo holder must
                    // also be an IconTextViewHolder.
                    holder as IconTextViewHolder

                    personDetailCardInfoPhoneBinder.bind(holder, infoItem)
                }
                is CardDetailItem.ActionItem.ActionButton.MailAction -> {
                    holder as IconTextViewHolder

                    personDetailCardInfoMailBinder.bind(holder, infoItem)
                }
                is CardDetailItem.ActionItem.ActionButton.MapAction -> {
                    holder as IconTextViewHolder

                    personDetailCardInfoMapBinder.bind(holder, infoItem)
                }
                is CardDetailItem.ActionItem.ActionButton.BrowserAction -> {
                    holder as IconTextViewHolder

                    personDetailCardInfoBrowserBinder.bind(holder, infoItem)
                }
                is CardDetailItem.ActionItem.ActionButton.OtherAction -> {
                    holder as IconTextViewHolder

                    personDetailCardInfoNormalBinder.bind(holder, infoItem)
                }
                is CardDetailItem.ActionItem.CorrectingInputItem -> {
                    // CorrectingInputItem is refused with IllegalStateException, so the store's
                    // list must never contain it wrapped in CardInfo.
                    throw IllegalStateException("Illegal item")
                }
            }
            is ProfileListItem.CardEditButton -> {
                holder as MyPageListItemViewHolder.CardEditButton

                // On tap a fixed log id is recorded first, then card editing opens for this item's
                // cardId, captured when the row was bound.
                holder.editButton.setOnClickListener {
                    myPageListCardEditButtonBinder.actionLogger.logId(999005111)
                    myPageListCardEditButtonBinder.actions.openCardEdit(item.cardId)
                }
            }
            is ProfileListItem.Separator -> {
                holder as MyPageListItemViewHolder.CardInfoMoreButton

                holder.itemView.setOnClickListener {
                    myPageListCardInfoMoreButtonBinder.actionLogger.logIndex(999005118)
                    // Inside run, this is the use case, so executor and saveState come from it;
                    // the tap logs an index and then has the executor run saving PanelState.OPEN.
                    myPageListCardInfoMoreButtonBinder.useCase.run { executor.executeUseCase(this, saveState(PanelState.OPEN)) }
                }
            }
            is ProfileListItem.CardList -> {
                // The card-list row created for CARD_IMAGE_LIST must be a PagerViewHolder for this
                // binder.
                profileCardDetailCardListBinder.bind(holder as PagerViewHolder, item.item)
            }
            is ProfileListItem.CardCount -> {
                holder as MyPageListItemViewHolder.CardCount

                val cardCount = item.count
                // The plural resource picks its wording from cardCount, so one card and several
                // cards get different messages.
                val addText = AppUiUtils.getQuantityText(
                    myPageListCardCountBinder.context,
                    R.plurals.people_details_card_list_count_message,
                    cardCount
                )
                holder.countText.text = addText
                // The add button calls the edit callback, not a card-specific action.
                holder.addButton.setOnClickListener { myPageListCardCountBinder.actions.onEditClicked() }
            }
            is ProfileListItem.StateItem -> {
                holder as MyPageListItemViewHolder.CardState
                val context = myPageListCardStateBinder.context
                // EmptyState shows the updating message in dark gray, and LoadingState shows the
                // date-error message in red; the text color is set on every bind so a recycled row
                // never keeps the other state's color.
                when (item) {
                    ProfileListItem.StateItem.EmptyState -> {
                        holder.stateText.text = context.getString(R.string.current_job_info_updating)
                        val textColor = ContextCompat.getColor(context, R.color.dark_gray)
                        holder.stateText.setTextColor(textColor)
                    }
                    ProfileListItem.StateItem.LoadingState -> {
                        holder.stateText.text = context.getString(R.string.profile_item_date_error)
                        val textColor = ContextCompat.getColor(context, R.color.red)
                        holder.stateText.setTextColor(textColor)
                    }
                }
            }
            is ProfileListItem.CareerSummary -> {
                holder as MyPageListItemViewHolder.CareerSummary

                personDetailCareerSummaryBinder.bind(holder, item.item)
            }
            is ProfileListItem.NordaTor -> {
                holder as MyPageListItemViewHolder.NordaTor

                val nordaTor = item.nordaTor
                // The row is set visible and given a tap listener that passes this record to the
                // edit callback, and then the binder fills the content.
                holder.itemView.run {
                    visibility = View.VISIBLE
                    setOnClickListener { myPageNordaTorBinder.onEditButtonClicked(nordaTor) }
                }
                myPageNordaTorBinder.binder.bind(holder, nordaTor)
            }
            is ProfileListItem.NordaTorMoreButton -> {
                holder as MyPageListItemViewHolder.SectionReadMore

                // Read-more rows for both sections share SectionReadMore, each filled by its own
                // binder.
                personDetailNordaTorReadMoreBinder.bind(holder, item.item)
            }
            is ProfileListItem.TaltaTiaItem -> {
                holder as MyPageListItemViewHolder.TaltaTia

                personDetailInfoTaltaTiaItemBinder.bind(holder, item.item)
            }
            is ProfileListItem.TaltaTiaReadMore -> {
                holder as MyPageListItemViewHolder.SectionReadMore

                personDetailInfoTaltaTiaReadMoreBinder.bind(holder, item.item)
            }
            is ProfileListItem.IconTitleItem -> {
                holder as MyPageListItemViewHolder.NotEntered
                val context = myPageNotEnteredBinder.context
                // Icon, title and empty message all come from resource ids on the item, loaded
                // with the not-entered binder's context.
                holder.icon.setImageDrawable(context.getDrawable(item.iconResId))
                holder.title.text = context.getText(item.titleResId)
                holder.message.text = context.getText(item.emptyTextResId)
                holder.actionButton.let {
                    // The action button is shown only for SkillTagCard, and a tap on it always
                    // opens skill tag editing.
                    it.setVisibleOrGone(item is ProfileListItem.IconTitleItem.SkillTagCard)
                    it.setOnClickListener { myPageNotEnteredBinder.openActivityActions.editTagging(TagType.SKILL) }
                }
                holder.itemView.setOnClickListener {
                    // The row tap logs the item's action id first, then picks the destination:
                    // only the DEFAULT career summary card opens career summary editing, only the
                    // DEFAULT educational background card opens record editing, and any other item
                    // opens skill tag editing.
                    myPageNotEnteredBinder.actionLogger.log(item.actionId)
                    when (item) {
                        ProfileListItem.IconTitleItem.CareerSummaryCard.DEFAULT -> myPageNotEnteredBinder.openActivityActions.showEditCareerSummary()
                        ProfileListItem.IconTitleItem.EducationalBackgroundCard.DEFAULT -> myPageNotEnteredBinder.nordaTorActions.openEditNordaTor()
                        else -> myPageNotEnteredBinder.openActivityActions.editTagging(TagType.SKILL)
                    }
                }
            }
            is ProfileListItem.Spacer -> {}
            is ProfileListItem.CommonTitleAndIconHeader -> myPageListSectionHeaderBinder.bindSectionHeader(holder as MyPageListItemViewHolder.SectionHeader, item.item)
            is ProfileListItem.CareerSectionHeader -> myPageListSectionHeaderBinder.bindSectionHeader(holder as MyPageListItemViewHolder.SectionHeader, item.item)
            is ProfileListItem.NordaTorSectionHeader -> myPageListSectionHeaderBinder.bindSectionHeader(
                holder as MyPageListItemViewHolder.SectionHeader,
                item.item
            )
            is ProfileListItem.Tag -> when (val sectionItem = item.item) {
                is CardDetailItem.TagListItem.TagHeader -> {
                    // A tag header and a tag content item use different holders, matching the
                    // SKILL_HEADER and SKILL types from getItemViewType.
                    holder as MyPageListItemViewHolder.SkillHeader
                    personDetailTagSectionHeaderBinder.bind(holder, sectionItem)
                }
                is CardDetailItem.TagListItem.TagContent -> {
                    // The SKILL holder must be a TaggedViewHolder, and it is bound with the tag's
                    // inner value.
                    holder as TaggedViewHolder
                    val content = sectionItem.value
                    tagItemViewBinder.bind(holder, content)
                }
            }
            is ProfileListItem.ContentSpace -> {
                holder as MyPageListItemViewHolder.ContentSpace

                personDetailContentSpaceBinder.bind(holder, item.item)
            }
            is ProfileListItem.PostContent -> {
                holder as MyPageListItemViewHolder.Post
                // The Post holder wraps the holder that PostItemsAdapter created, and binding is
                // passed back to that adapter with the unwrapped post item.
                postItemsAdapter.bindPostItem(holder.postItemViewHolder, item.item.item)
            }
            is ProfileListItem.PostEmpty -> {}
        }.let { } // used as an expression so that every item type has to be handled
    }

    // Reverses getItemViewType: ordinals in range give this adapter's own holders, and any other
    // value is treated as a shifted post type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.PROFILE_HEADER -> MyPageListItemViewHolder.ProfileHeader(parent)
            ViewType.PROFILE_CARD_ALERT -> MyPageListItemViewHolder.ProfileCardAlert(parent)
            ViewType.JOB_DESCRIPTION -> MyPageListItemViewHolder.JobDescription(parent)
            ViewType.SECTION_SPACE -> {
                // Section-space rows are inflated unattached, and their holder gets no binding
                // later.
                val view = AppUiUtils.inflateView(parent, R.layout.list_item_section_space, false)
                MyPageListItemViewHolder.SectionSpace(view)
            }
            ViewType.COMPANY -> MyPageListItemViewHolder.Company(parent)
            ViewType.DEPARTMENT_AND_TITLE -> MyPageListItemViewHolder.DepartmentAndTitle(parent)
            ViewType.CARD_INFO -> MyPageListItemViewHolder.CardInfo(parent)
            ViewType.CARD_EDIT_BUTTON -> MyPageListItemViewHolder.CardEditButton(parent)
            // The Separator item's row is a plain inflated layout whose whole view takes the tap
            // set in onBindViewHolder.
            ViewType.CARD_INFO_MORE_BUTTON -> {
                val view =
                    AppUiUtils.inflateView(parent, R.layout.list_item_my_page_card_info_more_button, false)
                MyPageListItemViewHolder.CardInfoMoreButton(view)
            }
            ViewType.CARD_IMAGE_LIST -> MyPageListItemViewHolder.CardList(parent)
            ViewType.CARD_COUNT -> MyPageListItemViewHolder.CardCount(parent)
            ViewType.CARD_STATE -> MyPageListItemViewHolder.CardState(parent)
            ViewType.CAREER_SUMMARY -> MyPageListItemViewHolder.CareerSummary(parent)
            ViewType.EDUCATIONAL_RECORD -> MyPageListItemViewHolder.NordaTor(parent)
            ViewType.CAREER_HISTORY_ITEM -> MyPageListItemViewHolder.TaltaTia(parent)
            ViewType.SECTION_READ_MORE -> MyPageListItemViewHolder.SectionReadMore(parent)
            ViewType.NOT_ENTERED -> MyPageListItemViewHolder.NotEntered(parent)
            ViewType.SECTION_HEADER -> MyPageListItemViewHolder.SectionHeader(parent)
            ViewType.EMPTY -> {
                val context = parent.context
                // EMPTY rows are a bare View built in code with no layout resource, used for
                // Spacer items.
                val view = View(context)
                MyPageListItemViewHolder.Empty(view)
            }
            ViewType.SKILL_HEADER -> MyPageListItemViewHolder.SkillHeader(parent)
            ViewType.SKILL -> MyPageListItemViewHolder.Skill(parent)
            ViewType.CONTENT_SPACE -> MyPageListItemViewHolder.ContentSpace(parent)
            ViewType.POST_EMPTY -> {
                // Empty-post rows are configured once here, because onBindViewHolder does nothing
                // for PostEmpty; color, icon and title come from the fixed TimelineEmpty
                // resources, and the color is resolved with the adapter's context.
                val view = AppUiUtils.inflateView(parent, R.layout.recycler_view_empty_view_layout, false)
                MyPageListItemViewHolder.PostEmpty(view).apply {
                    val emptyImage: ImageView = itemView.findViewById(R.id.empty_image)
                    val emptyText: TextView = itemView.findViewById(R.id.empty_text)
                    val backgroundColor = ContextCompat.getColor(context, CardDetailItem.TimelineItem.TimelineEmpty.emptyColorResId)
                    itemView.setBackgroundColor(backgroundColor)
                    emptyImage.setImageResource(CardDetailItem.TimelineItem.TimelineEmpty.emptyIconResId)
                    emptyText.setText(CardDetailItem.TimelineItem.TimelineEmpty.emptyTitleResId)
                }
            }
            else -> {
                // Removes the offset added in getItemViewType: with the 23 current ViewType
                // entries, post type 0 arrives as 23, fromOrdinal returns null, and 23 minus 23
                // gives index 0 for PostItemsAdapter.
                val relativeIndex = (viewType - ViewType.entries.size)
                val relativeHandler = postItemsAdapter.createPostItemViewHolder(parent, relativeIndex)
                MyPageListItemViewHolder.Post(relativeHandler)
            }
        }
    }

    // Ordinals serve as the Int view types, and entries.size is the offset for post view types, so
    // adding or reordering entries changes every number, and all three adapter methods must stay
    // in step.
    public enum class ViewType {
        PROFILE_HEADER,
        PROFILE_CARD_ALERT,
        JOB_DESCRIPTION,
        SECTION_SPACE,
        COMPANY,
        DEPARTMENT_AND_TITLE,
        CARD_COUNT,
        CARD_IMAGE_LIST,
        CARD_STATE,
        CARD_INFO,
        CARD_EDIT_BUTTON,
        CARD_INFO_MORE_BUTTON,
        CAREER_SUMMARY,
        EDUCATIONAL_RECORD,
        NOT_ENTERED,
        SECTION_HEADER,
        CAREER_HISTORY_ITEM,
        SKILL_HEADER,
        SKILL,
        CONTENT_SPACE,
        SECTION_READ_MORE,
        POST_EMPTY,
        EMPTY;

        companion object {
            /**
             * Linear search over the entries; any Int outside 0 until entries.size gives null,
             * which onCreateViewHolder's else branch uses to recognize post types.
             */
            fun fromOrdinal(ordinal: Int): ViewType? = entries.find { it.ordinal == ordinal }
        }
    }
}
