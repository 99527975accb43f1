/*
 * Person record combining identity, relation kind, contact flag, job details and my team-sharing
 * state.
 */
package app.person2

import enums.UserRelation
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId

data class Person(
  val personId: PersonId,
  val personKind: UserRelation,
  val mySharedStatus: MySharedStatus,
  val isMyContact: Boolean,
  val name: String,
  val title: String,
  val department: String,
  val companyName: String,
) {
  /**
   * Whether this person has been shared with a team by me.
   */
  sealed interface MySharedStatus {
    data object NotShared : MySharedStatus

    /**
     * Only the shared case carries a team id, so reading it requires matching this case.
     */
    data class Shared(
      val joinedTeamId: TeamId,
    ) : MySharedStatus
  }
}
