package app.postdetail

import app.feed.binding.UserItemBinder
import app.feed.binding.PostItemViewBinder2
import app.listeners.PostContentDeps
import app.listeners.PostMessageBinder

/**
 * Bundles a person header binder, a reactions binder, a message binder and a PostContentDeps
 * content dependency into one holder that has no behavior of its own.
 */
class PostDisplayCardBinders(
    val postHeaderPersonBinder: UserItemBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postDetailMessageBinder: PostMessageBinder,
    val postDetailDisplayCardAddContentBinder: PostContentDeps
)
