/*
 * Sealed set of three follow states: the two known ones carry the person id, and Unknown carries
 * nothing.
 */
package app.persondetail

import net.dorviria.domain.person.PersonId

sealed class FollowState {
    object Unknown : FollowState()
    data class Following(val personId: PersonId) : FollowState()
    data class NotFollowing(val personId: PersonId) : FollowState()

}
