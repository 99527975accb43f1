/*
 * Collects the dependencies of a past-cards-changed post row: a sub message, person header,
 * mentionable message, reactions, comments and a dedicated content binder, plus navigation and
 * impression logging.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemBinderDependencies
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

/**
 * Has no body and no DisposableContainer delegate, so it owns nothing to dispose; callers read the
 * public vals directly.
 */
class PastCardsChangedPostItemBinder(
    val postItemSubMessageBinder: PostItemTextBinder,
    val postHeaderPersonBinder: UserItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemCommentBinder: CommentItemBinder,
    val postItemPastCardsChangedContentBinder: PostItemBinderDependencies,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger
)
