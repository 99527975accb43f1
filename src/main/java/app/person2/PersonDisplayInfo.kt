package app.person2

import net.dorviria.domain.person.PersonId

/**
 * Read-only view of a person's identity, job details and contact flag.
 */
interface PersonDisplayInfo {
  val personId: PersonId
  val name: String
  val title: String
  val department: String
  val companyName: String
  val isMyContact: Boolean
}
