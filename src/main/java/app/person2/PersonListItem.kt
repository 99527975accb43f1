/*
 * A person list entry is either full display data or an Id holding only the person id.
 */
package app.person2

import app.identity.Identifiable
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option

sealed interface PersonListItem : Identifiable {
  /**
   * Display fields for a list entry; optional parts use Option rather than null.
   */
  interface PersonListItemData : PersonListItem {
    val personId: PersonId
    val personKind: UserRelation
    val linkStatusIcon: LinkStatusIcon
    val companyName: String
    val department: String
    val title: String
    val nameOrUpdatingStatus: String
    val cardImage: CardImage
    val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>
    val userIcon: Option<UserIcon>
    val sticky: Option<ScanStatus.Indicator>
    val alert: Option<String>
  }

  data class Id(
    val personId: PersonId
  ) : PersonListItem {
    /**
     * Identity is the person id, the same value PersonListItemImpl reports, so both forms of one
     * person share an id.
     */
    override val id: Any get() = personId
  }
}
