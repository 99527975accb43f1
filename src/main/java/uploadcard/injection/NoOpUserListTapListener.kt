/*
 * Satisfies UserTapListener while ignoring every tap, whatever personId and personKind are passed.
 */
package uploadcard.injection

import net.dorviria.domain.person.PersonId
import enums.UserRelation
import app.ui.aldanor.UserListItemBinder2

class NoOpUserListTapListener : UserListItemBinder2.UserTapListener {
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) = Unit
}
