/*
 * Holds the post header binder, the message binder, the user list binder, the comment input
 * callbacks and the action logger, which are injected together through one constructor.
 */
package app.postdetail

import app.actionlog2.ActionLogger
import app.feed.binding.PostMetaBinder
import app.listeners.PostMessageBinder
import app.ui.aldanor.UserListItemBinder2
import app.postdetail.comment.CommentInputCallbacks

class PostDetailBinders(
    postHeaderSystemBinder: PostMetaBinder,
    val postDetailMessageBinder: PostMessageBinder,
    val postDetailActions: CommentInputCallbacks,
    val userListItemViewBinder: UserListItemBinder2,
    val actionLogger: ActionLogger
)
