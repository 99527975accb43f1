/*
 * Bundles four post binders, for header, reactions, message and past card content, as private
 * constructor properties of a class with no body.
 */
package app.postdetail

import app.listeners.PostDetailBinder
import app.listeners.PostMessageBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder

class PostItemBinders(
    private val postHeaderPersonBinder: UserItemBinder,
    private val postItemReactionsBinder: PostItemViewBinder2,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postDetailPastCardAddContentBinder: PostDetailBinder
)
