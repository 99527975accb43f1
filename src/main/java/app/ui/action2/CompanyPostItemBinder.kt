/*
 * Bundles everything a company post row needs: a company header binder, binders for message,
 * sub-content image, reactions and comments, a navigator and an impression logger.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.SubContentImageBinder
import app.post.PersonPostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * The header binder is passed to the DisposableGroup that backs the delegated DisposableContainer
 * members, so those members act on a group built from it.
 */
class CompanyPostItemBinder(
    postHeaderCompanyBinder: PostItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemSubContentImageBinder: SubContentImageBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemCommentBinder: CommentItemBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger
) : DisposableContainer by DisposableGroup(postHeaderCompanyBinder) {
    /**
     * Keeps the plain constructor parameter as a module-internal property.
     */
    internal val companyHeaderBinder = postHeaderCompanyBinder
}
