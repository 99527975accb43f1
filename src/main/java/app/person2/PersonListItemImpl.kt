/*
 * Concrete list item data for a person whose card image is a URL.
 */
package app.person2

import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option

data class PersonListItemImpl(
  override val personId: PersonId,
  override val personKind: UserRelation,
  override val linkStatusIcon: LinkStatusIcon,
  override val cardImage: CardImage.Url,
  override val companyName: String,
  override val department: String,
  override val title: String,
  override val nameOrUpdatingStatus: String,
  override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
  override val userIcon: Option<UserIcon>,
  override val sticky: Option<ScanStatus.Indicator>,
  override val alert: Option<String>,
) : PersonListItem.PersonListItemData {
  /**
   * Uses personId as the list identity, the same value PersonListItem.Id reports.
   */
  override val id: Any get() = personId
}
