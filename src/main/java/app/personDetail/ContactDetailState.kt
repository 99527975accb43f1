package app.persondetail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.person2.ClickableEmail
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import option.Option

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so every such branch must
 * handle any new subtype. Data subtypes compare by their fields, while objects compare as single
 * shared instances.
 */
sealed class ContactDetailState {
  object PlaceholderItem : ContactDetailState()
  object SpacerItem : ContactDetailState()
  data class SectionSpace(
    val item: CardDetailItem.EmptyItem
  ) : ContactDetailState()
  data class ContentSpace(
    val item: CardDetailItem.ContentSpace
  ) : ContactDetailState()
  /**
   * linkIcon and email use Option, so an absent value is None rather than null.
   */
  data class ProfileCardHeader(
    val personId: PersonId,
    val name: ProfileName,
    val userIcon: UserIcon,
    val phones: List<PhoneNumber>,
    val linkIcon: Option<ConnectionStatus>,
    val email: Option<ClickableEmail>,
    val actionButtonInfo: ActionButtonInfo,
    val exchangeStatus: ExchangeStatus
  ) : ContactDetailState() {

    /**
     * text and icon are resource ids, and the annotations let lint check them. A null icon means
     * the button has no icon.
     */
    data class ActionButtonInfo(
      @StringRes val text: Int,
      @DrawableRes val icon: Int?,
      val isEnable: Boolean
    )

    /**
     * Having no name is its own case, so a match on ProfileName must handle it apart from Name.
     */
    sealed class ProfileName {
      object EmptyProfileName : ProfileName()
      data class Name(val value: String) : ProfileName()
    }
  }
  data class ExchangeDate(
    val item: CardDetailItem.ExchangeDate
  ) : ContactDetailState()
  data class MutualAcquaintance(
    val totalCount: Int,
    val showDialog: MutualAcquaintanceListType
  ) : ContactDetailState() {
    enum class MutualAcquaintanceListType {
      LIST, PREMIUM
    }
  }
  data class ConnectedColleagues(
    val item: CardDetailItem.ConnectedColleagues
  ) : ContactDetailState()
  data class EducationalHistoryReadMore(
    val item: CardDetailItem.ShowAllItem.ShowAllExpanded
  ) : ContactDetailState()
  data class DepartmentAndTitle(
    val item: CardDetailItem.DepartmentAndTitle
  ) : ContactDetailState()
  data class JobDescription(
    val text: String
  ) : ContactDetailState()
  data class CardCount(
    val count: Int
  ) : ContactDetailState()
  data class UnsharedContent(
    val item: CardDetailItem.Placeholder
  ) : ContactDetailState()
  data class CardInfo(
    val item: CardDetailItem.ActionItem
  ) : ContactDetailState()
  data class CardList(
    val item: CardDetailItem.CardList
  ) : ContactDetailState()
  data class SharedCollectedCardsMenu(
    val item: CardDetailItem.SharedCollectedCardsMenu
  ) : ContactDetailState()
  /**
   * This holds resource ids rather than resolved text, so the title and icon are looked up where
   * they are rendered.
   */
  data class CareerSectionHeader(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int
  ) : ContactDetailState()
  data class TaltaTiaItem(
    val item: CardDetailItem.TaltaTiaItem
  ) : ContactDetailState()
  data class TaltaTiaReadMore(
    val item: CardDetailItem.ShowAllItem.ShowAllCollapsed
  ) : ContactDetailState()
  data class NordaTor(
    val nordaTor: CardDetailItem.NordaTor
  ) : ContactDetailState()
  data class CareerSummary(
    val item: CardDetailItem.CareerSummary,
  ) : ContactDetailState()
  data class Company(
    val item: CardDetailItem.Company
  ) : ContactDetailState()
  data class Tag(
    val item: CardDetailItem.TagListItem
  ) : ContactDetailState()


  /**
   * ExchangeStatus does not extend ContactDetailState. It is carried as a field of
   * ProfileCardHeader rather than standing as its own state.
   */
  sealed class ExchangeStatus {
    // None is the only status that carries isMe. Received is the only one that carries a comment,
    // and the rest hold no data.
    data class None(val isMe: Boolean) : ExchangeStatus()
    object NotRequestedStatus : ExchangeStatus()
    object PendingStatus : ExchangeStatus()
    data class Received(val comment: String) : ExchangeStatus()
    object DeclinedStatus : ExchangeStatus()
  }

  data class PostHeader(val item: CardDetailItem.TimelineItem.TimelineHeader) : ContactDetailState()
  data class PostEmpty(val item: CardDetailItem.TimelineItem.TimelineEmpty) : ContactDetailState()
  data class PostContent(val item: CardDetailItem.TimelineItem.TimelineContent) : ContactDetailState()
}
