/*
 * Carries a person-post navigator, a user list item binder and an action logger together, with no
 * behavior of its own.
 */
package app.feed.binding

import app.actionlog2.ActionLogger
import app.post.PersonPostNavigator
import app.ui.aldanor.UserListItemBinder2

class PostUserListDependencies(
    val postItemListActions: PersonPostNavigator,
    val userListItemViewBinder: UserListItemBinder2,
    val actionLogger: ActionLogger
)
