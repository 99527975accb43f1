/*
 * Shows a friend's card detail screen as a RecyclerView list. The adapter holds a list of
 * EvdeNoState rows fed by the injected store. It maps each row's subtype to a ViewType whose
 * ordinal becomes the RecyclerView view type, and creates a matching FriendCardDetailViewHolder
 * for that type. On bind it fills the holder directly or passes it to one of the binders given in
 * the constructor. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the
 * row-to-holder mapping, because binding casts the holder to the class created for that row's
 * type. The store subscription is kept in the adapter's own DisposableGroup, so disposing that
 * container ends updates.
 */
package net.dorviria.component.personDetail.ui.friend

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.personDetail.cards.AddressCardBinder
import app.personDetail.cards.ContactCardBinder
import app.personDetail.cards.ContactDetailBinder
import app.personDetail.cards.PersonActionBinder
import app.personDetail.cards.ProfileCardBinder
import app.personDetail.cards.ResourceCardBinder
import app.personDetail.cards.SpacerBinder
import app.personDetail.cards.SpacerViewHolder
import app.personDetail.cards.TagSectionBinder
import app.personDetail.cards.TextBinder
import app.cardimage.CardImageLoader
import app.cardimage.UrlOpener
import app.persondetail.CardDetailItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import career.model.AuthAction
import career.model.ProfileScope
import extensions.inflateView
import extensions.setEndDrawableWithBounds
import extensions.setVisibleOrGone
import person.detail.ui.ActionLoggerHolder
import person.detail.ui.CardImageHolder
import person.detail.ui.ContextHolder
import person.detail.ui.DetailActionsHolder
import person.detail.ui.HeaderActionsHolder
import person.detail.ui.PersonMenuActionsHolder
import person.detail.ui.ShowAllFunction
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.domain.person.PhoneNumber
import util.formatYearMonthDay
import person.detail.ui.PlaceholderStable
import personDetail.exchangeDate.ExchangeDateBinder
import person.detail.ui.ShowAllActionsHolder
import person.detail.ui.UnusedStable
import net.dorviria.R
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import app.persondetail.EvdeNoState
import app.persondetail.ItemListFlow
import option.SomeOption
import tag.ui.TaggedItemBinder
import tag.ui.TaggedViewHolder
import views.ListDiffDelegate
import views.cancelImageLoad
import views.loadCardImage

/**
 * Each adapter delegates DisposableContainer to its own new DisposableGroup, so add() and disposal
 * act on this adapter's subscriptions only. The store is not kept as a property; it is read once
 * to seed items and once to subscribe. The binders are read only while binding, several of them
 * just for their context, actions or logger.
 */
class FriendCardDetailAdapter(
    store: ItemListFlow,
    val companyBinder: PersonActionBinder,
    val departmentAndTitleBinder: TextBinder,
    val friendCardDetailHeaderBinder: HeaderActionsHolder,
    val singleCardImageBinder: CardImageHolder,
    val cardEditBinder: DetailActionsHolder,
    val personDetailCardInfoPhoneBinder: ContactDetailBinder,
    val personDetailCardInfoMailBinder: ProfileCardBinder,
    val personDetailCardInfoMapBinder: AddressCardBinder,
    val personDetailCardInfoBrowserBinder: ContactCardBinder,
    val personDetailCardInfoNormalBinder: ResourceCardBinder,
    val cardInfoStaffInputBinder: ContextHolder,
    val inProgressBinder: ActionLoggerHolder,
    val failedBinder: DetailActionsHolder,
    val exchangeDateBinder: ExchangeDateBinder,
    val personDetailTagSectionHeaderBinder: TagSectionBinder,
    val personDetailContentSpaceBinder: SpacerBinder,
    val tagItemViewBinder: TaggedItemBinder,
    val personDetailConnectedColleaguesBinder: PersonDetailConnectedColleaguesBinder,
    val evdeNoHeaderBinder: PlaceholderStable,
    val evdeNoItemBinder: PersonMenuActionsHolder,
    val evdeNoFooterBinder: ShowAllActionsHolder,
    val friendCardDetailExchangeDateAndNameBinder: UnusedStable,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer by DisposableGroup() {

    /**
     * The list is seeded with store.value, so the first layout already has rows before the stream
     * emits. Every later assignment goes through ListDiffDelegate, which is given this adapter and
     * FriendCardListItemDiffCallback.
     */
    private var items: List<EvdeNoState> by
        ListDiffDelegate<FriendCardDetailAdapter, EvdeNoState>(this, FriendCardListItemDiffCallback(), store.value)

    /**
     * The subscription is added to this container so it ends when the container is
     * disposed. Without that, it would keep assigning items to a detached adapter.
     */
    init {
        // Each emitted list replaces items as a whole through the delegate.
        store.observe()
            .subscribe { items = it }
            .also { add(it) }
    }

    /**
     * Follows the current list, so an empty list shows no rows at all.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Returns an enum ordinal, which onCreateViewHolder turns back into a ViewType with
     * entries[viewType]. For example, a CardInfo row holding a CorrectingInputItem maps to
     * StaffInput, ordinal 5, and gets a CardInfo holder. Both sides read the same enum, so
     * reordering entries keeps them consistent within a run.
     */
    override fun getItemViewType(position: Int): Int =
        items[position]
            .let {
                // This when has no else branch, so a new EvdeNoState subtype will not compile
                // until it is mapped here. Every ActionButton subtype collapses to Normal,
                // PromotionIdle maps to PartiallyDelivered, and Divider maps to Empty.
                when (it) {
                    is EvdeNoState.FriendCardHeader -> ViewType.Header
                    is EvdeNoState.SingleCardImage -> ViewType.SingleCardImage
                    is EvdeNoState.CompanyState -> ViewType.Company
                    is EvdeNoState.DepartmentAndTitle -> ViewType.DepartmentAndTitle
                    is EvdeNoState.CardInfo -> when (it.item) {
                        is CardDetailItem.ActionItem.ActionButton -> ViewType.Normal
                        is CardDetailItem.ActionItem.CorrectingInputItem -> ViewType.StaffInput
                    }

                    is EvdeNoState.PromotionState.InProgress -> ViewType.InProgress
                    is EvdeNoState.PromotionState.PromotionIdle -> ViewType.PartiallyDelivered
                    is EvdeNoState.PromotionState.Failed -> ViewType.Failed
                    is EvdeNoState.CardEditButton -> ViewType.CardEditButton
                    is EvdeNoState.SectionSpace -> ViewType.SectionSpace
                    is EvdeNoState.Tag2 -> when (it.item) {
                        is CardDetailItem.TagListItem.TagHeader -> ViewType.TagHeader
                        is CardDetailItem.TagListItem.TagContent -> ViewType.TagContent
                    }

                    is EvdeNoState.ContentSpace -> ViewType.ContentSpace
                    is EvdeNoState.ExchangeDate -> ViewType.ExchangeDate
                    is EvdeNoState.UnsharedContent -> ViewType.UnsharedContent
                    is EvdeNoState.ConnectedColleagues -> ViewType.ConnectedColleagues
                    is EvdeNoState.Divider -> ViewType.Empty
                    is EvdeNoState.EvdeNoFooter -> ViewType.EvdeNoFooter
                    is EvdeNoState.EvdeNoHeader -> ViewType.EvdeNoHeader
                    is EvdeNoState.EvdeNoItem -> ViewType.EvdeNoItem
                    is EvdeNoState.ExchangeDateAndPersonName -> ViewType.ExchangeDateAndPersonName
                }.ordinal
            }

    /**
     * An int that did not come from getItemViewType would fall outside entries and throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when covers ViewType without an else, so each new enum entry needs a holder here.
        // Most holders are built from the parent; a few get a view inflated from a layout or
        // created in code.
        return parent.let { root ->
            when (ViewType.entries[viewType]) {
                ViewType.Header -> FriendCardDetailViewHolder.Header(root)
                ViewType.SingleCardImage -> FriendCardDetailViewHolder.SingleCardImage(root)
                ViewType.Company -> FriendCardDetailViewHolder.Company(root)
                ViewType.DepartmentAndTitle -> FriendCardDetailViewHolder.DepartmentAndTitle(root)

                // These three types share one holder class. onBindViewHolder picks the binder from
                // the item's subtype, not from the view type.
                ViewType.Normal,
                ViewType.StaffInput,
                ViewType.PremiumInput,
                -> FriendCardDetailViewHolder.CardInfo(root)

                // Used for PromotionIdle rows, which the bind step leaves untouched, so this row
                // shows the layout exactly as inflated.
                ViewType.PartiallyDelivered -> root
                    .inflateView(R.layout.friend_card_detail_item_partially_delivered, false)
                    .let { FriendCardDetailViewHolder.PartiallyDelivered(it) }

                ViewType.InProgress -> FriendCardDetailViewHolder.InProgress(root)
                ViewType.Failed -> FriendCardDetailViewHolder.Failed(root)
                ViewType.CardEditButton -> FriendCardDetailViewHolder.CardEdit(root)
                // Section space rows are not bound; the inflated layout alone gives the gap.
                ViewType.SectionSpace -> root
                    .inflateView(R.layout.list_item_section_space, false)
                    .let { FriendCardDetailViewHolder.SectionSpace(it) }

                ViewType.ContentSpace -> FriendCardDetailViewHolder.ContentSpace(root)
                ViewType.TagHeader -> FriendCardDetailViewHolder.TagSection(root)
                ViewType.TagContent -> FriendCardDetailViewHolder.TagContent(root)
                ViewType.ExchangeDate -> FriendCardDetailViewHolder.ExchangeDate(root)
                // Unshared content rows are likewise left unbound after inflation.
                ViewType.UnsharedContent -> root
                    .inflateView(R.layout.person_detail_unshared_space, false)
                    .let { FriendCardDetailViewHolder.UnsharedContent(it) }

                ViewType.ConnectedColleagues -> FriendCardDetailViewHolder.ConnectedColleagues(
                    root
                )

                // Divider rows get a bare View made with the parent's context. Nothing is bound to
                // it and no layout params are set here.
                ViewType.Empty -> FriendCardDetailViewHolder.Empty(View(root.context))
                // The EvdeNo header, item and footer views are built in code from the parent's
                // context rather than inflated.
                ViewType.EvdeNoHeader -> EvdeNoHeaderView(root.context)
                    .let { FriendCardDetailViewHolder.EvdeNoHeader(it) }

                ViewType.EvdeNoItem -> EvdeNoItemView(root.context)
                    .let { FriendCardDetailViewHolder.EvdeNoItem(it) }

                ViewType.EvdeNoFooter -> EvdeNoFooterView(root.context)
                    .let { FriendCardDetailViewHolder.EvdeNoFooter(it) }

                ViewType.ExchangeDateAndPersonName ->
                    FriendCardDetailViewHolder.ExchangeDateAndName(root)
            }
        }
    }

    /**
     * Listeners are set again on every bind and capture listItem. A recycled view therefore always
     * acts on the row it currently shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a FriendCardDetailViewHolder, so this cast
        // holds for holders from this adapter.
        with(holder as FriendCardDetailViewHolder) {
            // Each branch casts to the holder class onCreateViewHolder made for the same row. The
            // tag content and content space holders must therefore also be a TaggedViewHolder and
            // a SpacerViewHolder, or the casts below throw ClassCastException.
            items[position]
                .let { listItem ->
                    when (listItem) {
                        is EvdeNoState.FriendCardHeader -> this.cast<FriendCardDetailViewHolder.Header>().let { header ->
                            val binder = friendCardDetailHeaderBinder
                            // Text, enabled flags and visibility are all written on every bind, so
                            // a recycled header keeps nothing from an earlier row.
                            header.nameText.text = listItem.name
                            // The phone icon is enabled only when at least one number exists.
                            // The mail icon is enabled only when the address is non-empty.
                            header.phoneIcon.isEnabled = listItem.phones.isNotEmpty()
                            header.mailIcon.isEnabled = listItem.email.address.isNotEmpty()
                            // The invitation button shows only for Invite, with its enabled state
                            // and text rewritten on every bind.
                            when (val actionArea = listItem.actionArea) {
                                is EvdeNoState.FriendCardHeader.ActionArea.Invite -> {
                                    header.invitationButton.visibility = View.VISIBLE
                                    header.invitationButton.isEnabled = actionArea.isEnable
                                    header.invitationButton.text = binder.context.getString(actionArea.textStringRes)
                                }

                                // Both branches set visibility, so a view reused from an Invite
                                // row does not keep the button showing.
                                EvdeNoState.FriendCardHeader.ActionArea.NoAction -> {
                                    header.invitationButton.visibility = View.GONE
                                }
                            }
                            // The click is logged first. The phones are then narrowed to
                            // PhoneNumber instances and spread as varargs, so entries of any other
                            // type are dropped before the phone actions are shown.
                            header.phoneIcon.setOnClickListener {
                                binder.actionLogger.logIndex(999020002)
                                val phones = listItem.phones.filterIsInstance<PhoneNumber>()
                                binder.basicActions.showPhoneActions(true, *phones.toTypedArray())
                            }
                            // Sends the row's address together with a text that the email object
                            // builds using the binder's context.
                            header.mailIcon.setOnClickListener {
                                binder.actionLogger.logIndex(999020003)
                                binder.basicActions.sendEmail(
                                    listItem.email.address,
                                    listItem.email.getOpenMailAppText(binder.context),
                                )
                            }
                            // The listener is set even when the button is gone. It passes no row
                            // data and leaves the handling to the header binder.
                            header.invitationButton.setOnClickListener { binder.onActionButtonClick() }
                        }

                        is EvdeNoState.SingleCardImage -> this.cast<FriendCardDetailViewHolder.SingleCardImage>().let { cardImage ->
                            val cardView = cardImage.cardImage
                            // The view is recycled and may still have a load running for an
                            // earlier row, so that load is cancelled before a new one starts. The
                            // image view's tag keeps what loadCardImage returns.
                            cardView.cancelImageLoad()
                            cardView.imageView.tag =
                                singleCardImageBinder.cardImageLoader.loadCardImage(listItem.frontCardImage, cardView)
                        }

                        is EvdeNoState.CompanyState -> this.cast<FriendCardDetailViewHolder.Company>().let { company ->
                            companyBinder.bind(company, listItem.item)
                        }

                        is EvdeNoState.DepartmentAndTitle -> this.cast<FriendCardDetailViewHolder.DepartmentAndTitle>().let { department ->
                            departmentAndTitleBinder.bind(department, listItem.item)
                        }

                        is EvdeNoState.CardInfo -> when (val cardInfo = listItem.item) {
                            is CardDetailItem.ActionItem.ActionButton.PhoneAction -> this.cast<FriendCardDetailViewHolder.CardInfo>().let { card ->
                                personDetailCardInfoPhoneBinder.bind(card, cardInfo)
                            }

                            is CardDetailItem.ActionItem.ActionButton.MailAction -> this.cast<FriendCardDetailViewHolder.CardInfo>().let { card ->
                                personDetailCardInfoMailBinder.bind(card, cardInfo)
                            }

                            is CardDetailItem.ActionItem.ActionButton.MapAction -> this.cast<FriendCardDetailViewHolder.CardInfo>().let { card ->
                                personDetailCardInfoMapBinder.bind(card, cardInfo)
                            }

                            is CardDetailItem.ActionItem.ActionButton.BrowserAction -> this.cast<FriendCardDetailViewHolder.CardInfo>().let { card ->
                                personDetailCardInfoBrowserBinder.bind(card, cardInfo)
                            }

                            is CardDetailItem.ActionItem.ActionButton.OtherAction -> this.cast<FriendCardDetailViewHolder.CardInfo>().let { card ->
                                personDetailCardInfoNormalBinder.bind(card, cardInfo)
                            }

                            is CardDetailItem.ActionItem.CorrectingInputItem -> this.cast<FriendCardDetailViewHolder.CardInfo>().let { card ->
                                card.iconView.setImageResource(cardInfo.iconResId)
                                // Staff input rows show the item's icon and a fixed processing
                                // announcement in gray. The text comes from the binder's context
                                // and no other text from the item is shown.
                                val context = cardInfoStaffInputBinder.context
                                val announcement = context.getText(R.string.people_details_nouser_card_date_processing_announcement)
                                card.infoText.apply {
                                    text = announcement
                                    setTextColor(ContextCompat.getColor(context, R.color.gray))
                                }
                            }
                        }

                        is EvdeNoState.PromotionState.PromotionIdle -> Unit
                        is EvdeNoState.PromotionState.InProgress -> this.cast<FriendCardDetailViewHolder.InProgress>().let { partially ->
                            partially.nonPremiumText.apply {
                                // The text is visible only when premiumPromotion is present and
                                // gone otherwise. The end arrow drawable with bounds 14 by 14 is
                                // applied again on every bind.
                                setVisibleOrGone(listItem.premiumPromotion is SomeOption<*>)
                                setEndDrawableWithBounds(
                                    R.drawable.ic_icon_arrow_right,
                                    14,
                                    14,
                                )
                            }
                            // The whole row is the click target, not just the text; it opens the
                            // promotion page when there is one.
                            partially.itemView.setOnClickListener {
                                // The row stays clickable even when there is no promotion. The
                                // handler checks the option again and does nothing when it is
                                // empty.
                                val promotion = listItem.premiumPromotion.orNull() ?: return@setOnClickListener
                                // The promotion's transitionUrl is opened from the in-progress
                                // binder's activity.
                                UrlOpener.open(inProgressBinder.actions.activity, promotion.transitionUrl)
                            }
                        }

                        is EvdeNoState.PromotionState.Failed -> this.cast<FriendCardDetailViewHolder.Failed>().let { failed ->
                            failed.editText.setOnClickListener {
                                // Opens the editor for this row's card through the failed binder's
                                // actions; unlike the edit button row, no click is logged.
                                openCardEdit(failedBinder, listItem.cardId)
                            }
                            failed.deleteText.setOnClickListener {
                                // The delete dialog is shown through the failed binder's fragment
                                // manager, and no card id is passed to it here.
                                PersonDetailDeleteCardFragment.show(failedBinder.actions.fragmentManager)
                            }
                        }

                        is EvdeNoState.CardEditButton -> this.cast<FriendCardDetailViewHolder.CardEdit>().let { cardEdit ->
                            cardEdit.editButton.setOnClickListener {
                                // The click is logged before the editor starts, using the same
                                // openCardEdit path as the Failed row.
                                cardEditBinder.actionLogger.logIndex(999020021)
                                openCardEdit(cardEditBinder, listItem.cardId)
                            }
                        }

                        is EvdeNoState.SectionSpace -> Unit
                        is EvdeNoState.Tag2 -> when (val tag = listItem.item) {
                            is CardDetailItem.TagListItem.TagHeader -> this.cast<FriendCardDetailViewHolder.TagSection>().let { tagSection ->
                                personDetailTagSectionHeaderBinder.bind(tagSection, tag)
                            }

                            is CardDetailItem.TagListItem.TagContent -> this.cast<TaggedViewHolder>().let { tagged ->
                                tagItemViewBinder.bind(tagged, tag.value)
                            }
                        }

                        is EvdeNoState.ContentSpace -> this.cast<SpacerViewHolder>().let { spacer ->
                            personDetailContentSpaceBinder.bind(spacer, listItem.item)
                        }

                        is EvdeNoState.ExchangeDate -> this.cast<FriendCardDetailViewHolder.ExchangeDate>().let { exchangeDate ->
                            exchangeDateBinder.bindItem(exchangeDate, listItem.item)
                        }

                        is EvdeNoState.UnsharedContent -> Unit
                        is EvdeNoState.ConnectedColleagues -> this.cast<FriendCardDetailViewHolder.ConnectedColleagues>().let { connected ->
                            personDetailConnectedColleaguesBinder.bind(connected, listItem.item)
                        }

                        is EvdeNoState.Divider -> Unit
                        is EvdeNoState.EvdeNoHeader -> this.cast<FriendCardDetailViewHolder.EvdeNoHeader>().let { cardHeader ->
                            cardHeader.headerView.cardCount = listItem.cardCount
                        }

                        is EvdeNoState.EvdeNoItem -> this.cast<FriendCardDetailViewHolder.EvdeNoItem>().let { cardItem ->
                            val binder = evdeNoItemBinder
                            // The bottom label marks the main card. The menu is offered only for
                            // cards the user exchanged personally that are not the main card.
                            cardItem.cardItemView.cardImageUrl = listItem.cardImageUrl
                            val contactedPerson = listItem.contactedPerson
                            val isBottomLabelVisible = listItem.isMain
                            // For example, You with isMain false shows the menu and hides the
                            // label. You with isMain true shows the label and hides the menu.
                            // Other hides the menu in every case.
                            val isMenuButtonVisible =
                                contactedPerson == EvdeNoState.ContactedPerson.You && !isBottomLabelVisible
                            cardItem.cardItemView.apply {
                                setVisibleMenuButton(isMenuButtonVisible)
                                setVisibleBottomLabel(isBottomLabelVisible)
                                companyName = listItem.companyName
                                department = listItem.department
                                title = listItem.title
                                // Here context is the card item view's own context. The date is
                                // formatted as year, month and day, then wrapped in the prefix
                                // string.
                                contactedDate = context.getString(
                                    R.string.collected_card_exchanged_date_prefix,
                                    listItem.contactedAt.formatYearMonthDay(context),
                                )
                                // Both branches set the name and the suffix, so a recycled view
                                // that last showed another person does not keep that person's
                                // suffix.
                                when (contactedPerson) {
                                    is EvdeNoState.ContactedPerson.Other -> {
                                        contactedPersonName = contactedPerson.name
                                        contactedPersonNameSuffix =
                                            context.getString(R.string.collected_card_exchanged_date_suffix)
                                    }

                                    EvdeNoState.ContactedPerson.You -> {
                                        contactedPersonName =
                                            context.getString(R.string.collected_card_exchanged_date_you)
                                        // The suffix is cleared for the user, because the "you"
                                        // string stands alone.
                                        contactedPersonNameSuffix = null
                                    }
                                }
                                // The callback is replaced on each bind and passes only this row's
                                // personId to the item binder's actions.
                                onMenuClick = { binder.actions.onMenuClick(listItem.personId) }
                            }
                        }

                        is EvdeNoState.EvdeNoFooter -> this.cast<FriendCardDetailViewHolder.EvdeNoFooter>().let { footer ->
                            footer.footerView.state = listItem
                            // The footer receives the whole row as its state. A new
                            // ShowAllFunction is built from the footer binder's actions on every
                            // bind.
                            footer.footerView.onShowAllClicked = ShowAllFunction(evdeNoFooterBinder.actions)
                        }

                        is EvdeNoState.ExchangeDateAndPersonName -> {
                            // This branch takes its context from the holder's view, while most
                            // other branches use a binder's context.
                            this.cast<FriendCardDetailViewHolder.ExchangeDateAndName>().let { header ->
                                val context = header.itemView.context
                                header.dateText.text = context.getString(
                                    R.string.shared_friend_card_exchanged_date_prefix,
                                    listItem.date.formatYearMonthDay(context),
                                )
                                when (val person = listItem.contactedPerson) {
                                    is EvdeNoState.ContactedPerson.Other -> {
                                        // The name title is shown only for another person. For
                                        // the user, the name becomes the localized "you" string
                                        // with no title.
                                        header.personNameTitleText.visibility = View.VISIBLE
                                        header.personNameText.text = person.name
                                    }

                                    EvdeNoState.ContactedPerson.You -> {
                                        header.personNameTitleText.visibility = View.GONE
                                        header.personNameText.text =
                                            context.getString(R.string.collected_card_exchanged_date_you)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /** Opens the friend card editor for cardId, started from the handler's activity. */
    private fun openCardEdit(holder: DetailActionsHolder, cardId: net.dorviria.domain.card.CardId) {
        // Both the Failed row and the edit button row start the editor through here. The scope is
        // fixed to FRIEND and the auth action to NONE. The intent is built with the actions'
        // context and started from their activity.
        val actions = holder.actions
        actions.activity.startActivity(
            EditCardInfoActivity.createIntent(actions.context, cardId, ProfileScope.FRIEND, AuthAction.NONE)
        )
    }

    /**
     * Because T is reified, the cast is checked at run time and throws ClassCastException when the
     * holder is of another class.
     */
    private inline fun <reified T> FriendCardDetailViewHolder.cast() = this as T

    /**
     * The ordinals are the view type ints passed to RecyclerView. A new entry needs a holder in
     * onCreateViewHolder before it will compile, and a mapping in getItemViewType before any row
     * uses it.
     */
    enum class ViewType {
        Header,
        SingleCardImage,
        Company,
        DepartmentAndTitle,
        /**
         * Every ActionButton subtype, whether phone, mail, map, browser or other, uses this type.
         */
        Normal,
        StaffInput,
        PremiumInput,
        /**
         * Chosen for PromotionIdle rows.
         */
        PartiallyDelivered,
        InProgress,
        Failed,
        CardEditButton,
        SectionSpace,
        ContentSpace,
        TagHeader,
        TagContent,
        ExchangeDate,
        UnsharedContent,
        ConnectedColleagues,
        /**
         * Chosen for Divider rows.
         */
        Empty,
        EvdeNoHeader,
        EvdeNoItem,
        EvdeNoFooter,
        ExchangeDateAndPersonName,
    }

    companion object
}
