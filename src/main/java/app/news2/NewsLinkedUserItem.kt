/*
 * Supplies person list item data for a user linked to a news entry, filling each field of
 * PersonListItemData; entry status, sticky indicator and alert default to NoneOption when not
 * given.
 */
package app.news2

import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import enums.UserRelation
import career.model.EntryStatus

data class NewsLinkedUserItem(
  override val personId: PersonId,
  override val personKind: UserRelation,
  override val linkStatusIcon: LinkStatusIcon,
  override val cardImage: CardImage.Url,
  override val companyName: String,
  override val department: String,
  override val title: String,
  override val nameOrUpdatingStatus: String,
  override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> = NoneOption,
  override val userIcon: Option<UserIcon>,
  override val sticky: Option<ScanStatus.Indicator> = NoneOption,
  override val alert: Option<String> = NoneOption,
): PersonListItem.PersonListItemData {
  /**
   * Uses personId as the item identity, so two items for the same person have equal ids.
   */
  override val id: Any
    get() = personId
}
