/*
 * Groups the header person, reactions, sub-content image and message binders for the post detail
 * screen into one value that stores them and has no behavior.
 */
package app.postdetail

import androidx.compose.runtime.internal.StabilityInferred
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.listeners.PostSubContentImageBinder
import app.listeners.PostMessageBinder

@StabilityInferred(parameters = 0)
class PostDetailReactionBinders(
    val postHeaderPersonBinder: UserItemBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postDetailSubContentImageBinder: PostSubContentImageBinder,
    val postDetailMessageBinder: PostMessageBinder
)
