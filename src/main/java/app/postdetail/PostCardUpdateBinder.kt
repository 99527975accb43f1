/*
 * Holds four binders as private constructor properties for header, reactions, message and
 * card-update content; the class body declares nothing further.
 */
package app.postdetail

import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.listeners.PostItemImageDeps
import app.listeners.PostMessageBinder

class PostCardUpdateBinder(
    private val postHeaderPersonBinder: UserItemBinder,
    private val postItemReactionsBinder: PostItemViewBinder2,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postDetailCardUpdateContentBinder: PostItemImageDeps,
)
