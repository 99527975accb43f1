/*
 * Builds a list item for one SQLitePerson by evaluating every CardMappers function once in the
 * constructor. No field recomputes later, so a changed person needs a new CardViewModel. Context
 * is only a constructor parameter: it is used for the display name and alert strings and is not
 * kept.
 */
package app.card.view

import android.content.Context
import app.db.SQLitePerson
import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import app.scan.status.ScanStatus
import career.model.EntryStatus
import enums.UserRelation
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.Option

class CardViewModel(
  person: SQLitePerson,
  context: Context,
) : PersonListItem.PersonListItemData {
  /**
   * List identity is the personId, so two items for the same person count as the same row.
   */
  override val id: Any
    get() = personId

  override val personId: PersonId = PersonId(person.personId)
  /**
   * personKind and linkStatusIcon both come from the same UserRelation conversion of the stored
   * kind value.
   */
  override val personKind: UserRelation = UserRelation.of(person.personKind.value)
  override val linkStatusIcon: LinkStatusIcon = LinkStatusIcon.resolve(
    UserRelation.of(person.personKind.value),
    true,
  )
  override val cardImage = person.mapCardImage()
  override val companyName: String = person.firstCard.companyName
  override val department: String = person.firstCard.department
  override val title: String = person.firstCard.title
  override val nameOrUpdatingStatus: String = person.mapDisplayName(context)
  override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> =
    person.mapSummarizedStatus()
  override val userIcon: Option<UserIcon> = person.mapUserIcon()
  override val sticky: Option<ScanStatus.Indicator> = person.mapActionStatus()
  override val alert: Option<String> = person.mapPostItError(context)
}
