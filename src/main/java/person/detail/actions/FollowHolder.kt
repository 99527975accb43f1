/*
 * Holds callbacks that follow or unfollow a person identified by PersonId.
 */
package person.detail.actions

import net.dorviria.domain.person.PersonId

class FollowHolder(
    actions: FollowActions
) {
    val actions = actions
    interface FollowActions{
        fun follow(personId: PersonId)
        fun unFollow(personId: PersonId)
    }
}
