/*
 * Holds the header, message, shared-link content, company-tag and reactions binders for a
 * shared-link post; its DisposableContainer calls go to a DisposableGroup created with no members,
 * not to these binders.
 */
package app.postdetail

import app.feed.binding.CompanyListBinder
import app.feed.binding.PostItemViewBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.listeners.PostMessageBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class PostItemSharedLinkBinders(
    private val postItemHeaderPersonBinder: UserItemBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postItemSharedLinkDetailContentBinder: PostItemViewBinder,
    private val companyTagBinder: CompanyListBinder,
    private val postItemReactionsBinder: PostItemViewBinder2,
) : DisposableContainer by DisposableGroup()
