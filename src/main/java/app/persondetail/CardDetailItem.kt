/*
 * Defines a closed set of immutable item types, mostly subtypes of CardDetailItem, each carrying
 * the data and Android resource ids needed to show one entry of a card detail list. Apart from
 * TagList.getItems, no type here has any behaviour, so every rule about how an item is rendered
 * lives in the code that consumes it. Because the hierarchy is sealed, a when over CardDetailItem
 * can check every case.
 */
package app.persondetail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.feed.post.PostItem
import app.person2.ClickableEmail
import career.model.CareerPeriod
import career.model.EntryStatus
import career.model.UsagePeriod
import display.DisplayAddress
import display.DisplayDepartmentTitle
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import option.NoneOption
import option.Option
import tag.TagItem
import java.util.Date

/**
 * Some nested types are only helpers and do not extend CardDetailItem: CardListEntry,
 * LabeledPersonName, CardSwitchMenuBar, MenuVisibility, TagList and SecurityLogParams. They appear
 * only as fields of real items.
 */
sealed class CardDetailItem {

    /**
     * currentSelectedIndex is stored as given, with no check against the size of cards.
     * tapCardActionId defaults to NoneOption when no action is attached.
     */
    data class CardList(
        val cards: List<CardListEntry>,
        val currentSelectedIndex: Int,
        val tapCardActionId: Option<ActionId> = NoneOption,
    ) : CardDetailItem() {
        /**
         * The two entry kinds differ in their images and extras. Me accepts any CardImage and adds
         * isNotActivated. Other narrows both images to CardImage.Url and may carry a
         * CardSwitchMenuBar.
         */
        sealed interface CardListEntry {
            val cardId: CardId
            val frontCardImage: CardImage
            val isPrimary: Boolean
            val backCardImage: CardImage

            data class Me(
                override val cardId: CardId,
                override val frontCardImage: CardImage,
                override val backCardImage: CardImage,
                val isNotActivated: Boolean,
                override val isPrimary: Boolean,
            ) : CardListEntry

            data class Other(
                override val cardId: CardId,
                override val frontCardImage: CardImage.Url,
                override val backCardImage: CardImage.Url,
                override val isPrimary: Boolean,
                val cardSwitchMenuBar: CardSwitchMenuBar?,
            ) : CardListEntry
        }
    }

    /**
     * contactedPersonName uses LabeledPersonName, so the current user's case holds no name string
     * at all.
     */
    data class SharedCollectedCardsMenu(
        val contactedAt: Date,
        val contactedPersonName: LabeledPersonName,
        val showEvdeNoListButton: Boolean,
    ) : CardDetailItem()

    /**
     * MePersonName is a singleton with no name, so any text for that case has to come from outside
     * this type. OtherPersonName keeps the name exactly as given.
     */
    sealed interface LabeledPersonName {
        data object MePersonName : LabeledPersonName
        data class OtherPersonName(val name: String) : LabeledPersonName
    }

    /**
     * This is not a list item on its own; it is held only by CardListEntry.Other.
     */
    data class CardSwitchMenuBar(
        val isMain: Boolean,
        val labeledPersonName: LabeledPersonName,
        val isVisibleMenu: MenuVisibility,
    )

    /**
     * A PersonId exists only in ShowMenu, so reading it requires matching that case first.
     */
    sealed interface MenuVisibility {
        data object Gone : MenuVisibility
        data class ShowMenu(val mainFriendCardPersonId: PersonId) : MenuVisibility
    }

    /**
     * TagList is not a CardDetailItem; only the TagListItem values it returns from getItems are.
     */
    data class TagList(
        val header: TagListItem.TagHeader,
        val contents: List<TagListItem.TagContent>,
    ) {

        /** The header followed by all contents. */
        fun getItems(): List<TagListItem> {
            // Spreading the array puts header first, then the contents in order. For example,
            // header h with contents [a, b] gives [h, a, b], and empty contents give just [h].
            return listOf(header, *contents.toTypedArray())
        }
    }

    /**
     * TagHeader and TagContent both extend CardDetailItem, so the output of TagList.getItems can
     * be placed directly into the list.
     */
    sealed class TagListItem : CardDetailItem() {

        data class TagContent(val value: TagItem) : TagListItem()

        data class TagHeader(
            val title: TagHeaderTitle,
            val tagNames: List<String>,
            val tag: TagType,
            val isExpanded: Boolean,
            val isEnableAdd: Boolean,
        ) : TagListItem() {

            /**
             * There are two branches. The style objects carry no data, while each count title
             * holds an Int count that is not checked here.
             */
            sealed class TagHeaderTitle {
                sealed class TagTitleStyle : TagHeaderTitle() {
                    object PlainTagTitle : TagTitleStyle()
                    object ProfileTagTitle : TagTitleStyle()
                    object DefaultTagTitle : TagTitleStyle()
                }
                sealed class TagCountTitle : TagHeaderTitle() {
                    data class MyTag(val count: Int) : TagCountTitle()
                    data class SolroRia(val count: Int) : TagCountTitle()
                    data class SkillTag(val count: Int) : TagCountTitle()
                }
            }
        }

        enum class TagType { SKILL, SHARED, MY_TAG }
    }

    data class DepartmentAndTitle(
        val value: DisplayDepartmentTitle
    ): CardDetailItem()

    data class CareerSummary(
        val value: String,
        val isEditable: Boolean
    ): CardDetailItem()

    data class TaltaTiaItem(
        val cardId: CardId,
        val companyName: String,
        val period: CareerPeriod,
        val departmentAndTitle: DisplayDepartmentTitle,
        val cardImage: CardImage,
        val frontDetailImage: CardImage,
        val backDetailImage: CardImage,
    ): CardDetailItem()

    object Placeholder: CardDetailItem()

    data class ContentSpace(val height: Int) : CardDetailItem()

    /**
     * Because this is a mutable ArrayList, changing it after the item is built changes the item's
     * equals and hashCode results.
     */
    data class ConnectedColleagues(
        val connectedColleagues: ArrayList<ConnectedColleagueItem>
    ) : CardDetailItem()


    data class CardStatus(
        val summarizedStatus: EntryStatus.SummarizedStatus,
    ) : CardDetailItem()

    data class Company(
        val companyId: Option<CompanyId>,
        val name: String,
        val actionId: Option<ActionId> = NoneOption,
    ) : CardDetailItem() {
        /**
         * This constructor takes name first and always sets actionId to NoneOption. A call whose
         * first argument is a String resolves here, while a call starting with an Option resolves
         * to the primary constructor.
         */
        constructor(
            name: String,
            companyId: Option<CompanyId>,
        ) : this(
            name = name,
            companyId = companyId,
            actionId = NoneOption,
        )
    }

    data class ExchangeDate(
        val date: Date,
        val isLinked: Boolean,
    ) : CardDetailItem()

    sealed class ActionItem : CardDetailItem() {
        data class CorrectingInputItem(
            @DrawableRes val iconResId: Int,
        ) : ActionItem()

        // The constructor values are exposed through the abstract properties of each subclass.
        sealed class ActionButton(
            iconResId: Int,
            colorResId: Int,
            actionId: Option<ActionId> = NoneOption,
        ) : ActionItem() {
            /**
             * ActionButton keeps no fields for its constructor arguments. Every subclass declares
             * its own actionId, so reading one requires matching the concrete type.
             */
            abstract val iconResId: Int
            abstract val colorResId: Int

            /**
             * With the defaults applied, BrowserAction(url) shows the network icon in eight_blue
             * with no action id.
             */
            data class BrowserAction(
                val url: String,
                val actionId: Option<ActionId> = NoneOption,
                override val iconResId: Int = R.drawable.ic_icon_network,
                override val colorResId: Int = R.color.eight_blue,
            ) : ActionButton(iconResId, colorResId, actionId)

            /**
             * Unlike BrowserAction and MapAction, actionId has no default here and must always be
             * passed, even if only as NoneOption.
             */
            data class MailAction(
                val email: ClickableEmail,
                val securityLogParams: Option<SecurityLogParams>,
                val actionId: Option<ActionId>,
                override val iconResId: Int = R.drawable.ic_icon_mail,
                override val colorResId: Int = R.color.eight_blue,
            ) : ActionButton(iconResId, colorResId, actionId)

            /**
             * Both tagMessageResId and securityLogParams are Options, so either can be left empty
             * while the phone button still appears.
             */
            data class PhoneAction(
                val phoneNumber: PhoneNumber,
                val tagMessageResId: Option<Int>,
                val securityLogParams: Option<SecurityLogParams>,
                val actionId: Option<ActionId>,
                override val iconResId: Int = R.drawable.ic_icon_phone,
                override val colorResId: Int = R.color.eight_blue,
            ) : ActionButton(iconResId, colorResId)

            data class MapAction(
                val address: DisplayAddress,
                val actionId: Option<ActionId> = NoneOption,
                @DrawableRes override val iconResId: Int = R.drawable.ic_icon_address,
                @ColorRes override val colorResId: Int = R.color.eight_blue,
            ) : ActionButton(iconResId, colorResId, actionId)

            /**
             * OtherAction has no default icon or colour, so callers must always supply both ids
             * along with the text.
             */
            data class OtherAction(
                override val iconResId: Int,
                override val colorResId: Int,
                val text: String,
                val tagMessageResId: Option<Int>,
                val actionId: Option<ActionId> = NoneOption,
            ) : ActionButton(iconResId, colorResId)

            /**
             * This pairs an action id with a person id, and it is referenced only by MailAction
             * and PhoneAction.
             */
            data class SecurityLogParams(
                val actionId: ActionId,
                val personId: PersonId,
            )
        }
    }

    data class NordaTor(
        val recordId: String,
        val schoolName: String,
        val faculty: String,
        val degree: String,
        val period: UsagePeriod,
    ) : CardDetailItem()

    object EmptyItem : CardDetailItem()

    sealed class TimelineItem : CardDetailItem() {
        data class TimelineHeader(
            @StringRes val titleResId: Int,
            val feedFollowingState: FollowState,
        ) : TimelineItem()

        data class TimelineContent(val item: PostItem) : TimelineItem()

        /**
         * As an object, every use shares the same three resource ids, and nothing can override
         * them.
         */
        object TimelineEmpty : TimelineItem() {
            @StringRes val emptyTitleResId: Int = R.string.people_details_timeline_no
            @DrawableRes val emptyIconResId: Int = R.drawable.icon_information_empty
            @ColorRes val emptyColorResId: Int = R.color.white
        }
    }

    /**
     * titleResId is declared on the base class, so both objects show the same title. Expanded
     * versus collapsed is told apart only by which object is used.
     */
    sealed class ShowAllItem : CardDetailItem() {
        val titleResId: Int = R.string.common_show_all

        object ShowAllCollapsed : ShowAllItem()
        object ShowAllExpanded : ShowAllItem()
    }

    sealed class TitleAndIcon : CardDetailItem() {
        abstract val iconResId: Int
        abstract val titleResId: Int

        /**
         * Both ids have defaults, so CommonTitleAndIcon() alone gives the information icon with
         * the my-post title.
         */
        data class CommonTitleAndIcon(
            override val iconResId: Int = R.drawable.icon_information_on,
            override val titleResId: Int = R.string.profile_item_my_post,
        ) : TitleAndIcon()

        /**
         * Only EducationTitle and TaltaTiaTitle implement this; CommonTitleAndIcon has no
         * action icon.
         */
        interface IconProvider {
            val actionIconResId: Int
        }

        /**
         * Code that needs the action icon checks for IconProvider. Here that yields icon_add,
         * while TaltaTiaTitle yields icon_edit.
         */
        object EducationTitle : TitleAndIcon(), IconProvider {
            override val iconResId: Int = R.drawable.icon_graduate_on
            override val titleResId: Int = R.string.profile_item_card_educational_background
            override val actionIconResId: Int = R.drawable.icon_add
        }

        object TaltaTiaTitle : TitleAndIcon(), IconProvider {
            override val iconResId: Int = R.drawable.icon_building_on
            override val titleResId: Int = R.string.people_details_card_date_eightuser_career_history
            override val actionIconResId: Int = R.drawable.icon_edit
        }
    }
}
