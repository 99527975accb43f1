/*
 * Holds the header, message, sub-content and reactions binders for a post with sub-content, and
 * implements DisposableContainer through a DisposableGroup constructed with no members.
 */
package app.postdetail

import app.feed.binding.PostItemBinder2
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.listeners.PostMessageBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class PostItemSubContentBinders(
    private val postHeaderPersonBinder: UserItemBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postItemSubContentPostBinder: PostItemBinder2,
    private val postItemReactionsBinder: PostItemViewBinder2,
) : DisposableContainer by DisposableGroup()
