/*
 * Holds four post detail binders. DisposableContainer is implemented by delegating to a
 * DisposableGroup built from postHeaderCompanyBinder alone, so the image, reactions and message
 * binders are not handed to that group.
 */
package app.postdetail

import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemViewBinder2
import app.listeners.PostMessageBinder
import app.listeners.PostSubContentImageBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class PostDetailDisposables(
    val postHeaderCompanyBinder: PostItemBinder,
    val postDetailSubContentImageBinder: PostSubContentImageBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postDetailMessageBinder: PostMessageBinder
) : DisposableContainer by DisposableGroup(postHeaderCompanyBinder)
