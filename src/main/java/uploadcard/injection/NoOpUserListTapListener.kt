package uploadcard.injection

import net.dorviria.domain.person.PersonId
import enums.UserRelation
import app.ui.aldanor.UserListItemBinder

/**
 * Listener that ignores every tap, for lists where taps should do nothing.
 */
class NoOpUserListTapListener : UserListItemBinder.UserTapListener {
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) = Unit
}
