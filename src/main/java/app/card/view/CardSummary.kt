/*
 * Copies a SQLitePerson's id, first-card name, company, department and title once at construction,
 * so later changes to the person are not reflected. isMyContact is true for Eight and Friend
 * persons and false for Profile.
 */
package app.card.view

import app.db.SQLitePerson
import app.person2.PersonDisplayInfo
import net.dorviria.domain.person.PersonId

class CardSummary(
  person: SQLitePerson,
) : PersonDisplayInfo {

  override val personId: PersonId = PersonId(person.personId)
  override val name: String = person.firstCard.fullName
  override val companyName: String = person.firstCard.companyName
  override val department: String = person.firstCard.department
  override val title: String = person.firstCard.title
  override val isMyContact: Boolean = person.personKind == SQLitePerson.PersonKind.Eight ||
      person.personKind == SQLitePerson.PersonKind.Friend
}
