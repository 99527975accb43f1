/*
 * Bundles a person header binder, a reactions binder, a message binder and a PostDetailDeps
 * content dependency into one holder that has no behavior of its own.
 */
package app.postdetail

import app.feed.binding.UserItemBinder
import app.feed.binding.PostItemViewBinder2
import app.listeners.PostMessageBinder
import app.listeners.PostDetailDeps

class PostDetailCurrentSubCardBinders(
    val postHeaderPersonBinder: UserItemBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postDetailMessageBinder: PostMessageBinder,
    val postDetailCurrentSubCardAddContentBinder: PostDetailDeps
)
