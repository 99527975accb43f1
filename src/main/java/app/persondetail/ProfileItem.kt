/*
 * Defines the closed set of row types for a person's profile detail list, so an exhaustive `when`
 * over ProfileItem must handle every variant. Most variants only wrap one CardDetailItem subtype.
 * A few carry their own plain values, such as counts, text or resource ids. The header variant
 * bundles identity and contact data with nested types for its name, action button and exchange
 * state.
 */
package app.persondetail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.person2.ClickableEmail
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import option.Option

sealed class ProfileItem {
  /**
   * Both are objects, so each is one shared instance and carries no data.
   */
  object PlaceholderItem : ProfileItem()
  object SpacerItem : ProfileItem()
  data class SectionSpaceItem(
    val item: CardDetailItem.EmptyItem
  ) : ProfileItem()
  data class ContentSpaceItem(
    val item: CardDetailItem.ContentSpace
  ) : ProfileItem()
  data class ProfileCardHeaderItem(
    val personId: PersonId,
    val name: ProfileName,
    val userIcon: UserIcon,
    val phones: List<PhoneNumber>,
    val linkIcon: Option<ConnectionStatus>,
    val email: Option<ClickableEmail>,
    val actionButtonInfo: ActionButtonInfo,
    val exchangeStatus: ExchangeStatus
  ) : ProfileItem() {

    /**
     * Text must be a string resource id and icon a drawable resource id. Only icon may be null.
     */
    data class ActionButtonInfo(
      @StringRes val text: Int,
      @DrawableRes val icon: Int?,
      val isEnable: Boolean
    )

    /**
     * ValueProfileName does not reject an empty string, so an absent name and a blank value are
     * separate cases.
     */
    sealed class ProfileName {
      object EmptyProfileName : ProfileName()
      data class ValueProfileName(val value: String) : ProfileName()
    }
  }
  data class ExchangeDateItem(
    val item: CardDetailItem.ExchangeDate
  ) : ProfileItem()
  /**
   * totalCount has no range check, and showDialog picks LIST or PREMIUM.
   */
  data class MutualAcquaintanceItem(
    val totalCount: Int,
    val showDialog: MutualAcquaintanceListType
  ) : ProfileItem() {
    enum class MutualAcquaintanceListType {
      LIST, PREMIUM
    }
  }
  data class ConnectedColleaguesItem(
    val item: CardDetailItem.ConnectedColleagues
  ) : ProfileItem()
  /**
   * This wraps the expanded ShowAllItem variant, while TaltaTiaReadMoreItem below wraps the
   * collapsed one.
   */
  data class EducationalHistoryReadMoreItem(
    val item: CardDetailItem.ShowAllItem.ShowAllExpanded
  ) : ProfileItem()
  data class DepartmentAndTitleItem(
    val item: CardDetailItem.DepartmentAndTitle
  ) : ProfileItem()
  data class JobDescriptionItem(
    val text: String
  ) : ProfileItem()
  data class CardCountItem(
    val count: Int
  ) : ProfileItem()
  data class UnsharedContentItem(
    val item: CardDetailItem.Placeholder
  ) : ProfileItem()
  data class CardInfoItem(
    val item: CardDetailItem.ActionItem
  ) : ProfileItem()
  data class CardListItem(
    val item: CardDetailItem.CardList
  ) : ProfileItem()
  data class SharedCollectedCardsMenuItem(
    val item: CardDetailItem.SharedCollectedCardsMenu
  ) : ProfileItem()
  /**
   * This holds only resource ids, so the title and icon are resolved where the row is shown.
   */
  data class CareerSectionHeaderItem(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int
  ) : ProfileItem()
  data class TaltaTiaItem(
    val item: CardDetailItem.TaltaTiaItem
  ) : ProfileItem()
  data class TaltaTiaReadMoreItem(
    val item: CardDetailItem.ShowAllItem.ShowAllCollapsed
  ) : ProfileItem()
  data class NordaTorItem(
    val nordaTor: CardDetailItem.NordaTor
  ) : ProfileItem()
  data class CareerSummaryItem(
    val item: CardDetailItem.CareerSummary,
  ) : ProfileItem()
  data class CompanyItem(
    val item: CardDetailItem.Company
  ) : ProfileItem()
  data class TagItem(
    val item: CardDetailItem.TagListItem
  ) : ProfileItem()


  /**
   * ExchangeStatus does not extend ProfileItem. It is carried as a field of
   * ProfileCardHeader rather than standing as its own state.
   */
  sealed class ExchangeStatus {
    // Only NoneStatus and ReceivedStatus carry data; the other three statuses are single objects.
    data class NoneStatus(val isMe: Boolean) : ExchangeStatus()
    object NotRequestedStatus : ExchangeStatus()
    object PendingStatus : ExchangeStatus()
    data class ReceivedStatus(val comment: String) : ExchangeStatus()
    object DeclinedStatus : ExchangeStatus()
  }

  /**
   * These three wrap the TimelineItem header, empty and content variants, one to one.
   */
  data class PostHeaderItem(val item: CardDetailItem.TimelineItem.TimelineHeader) : ProfileItem()
  data class PostEmptyItem(val item: CardDetailItem.TimelineItem.TimelineEmpty) : ProfileItem()
  data class PostContentItem(val item: CardDetailItem.TimelineItem.TimelineContent) : ProfileItem()
}
