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
 * Same header, message, reaction and comment collaborators as PersonPostItemBinder, plus a
 * past-cards-changed content dependency.
 */
class PastCardsChangedPostItemBinder(
    private val postItemSubMessageBinder: PostItemTextBinder,
    private val postHeaderPersonBinder: UserItemBinder,
    private val postItemMentionableMessageBinder: MentionableMessageBinder,
    private val postItemReactionsBinder: PostItemViewBinder2,
    private val postItemCommentBinder: CommentItemBinder,
    private val postItemPastCardsChangedContentBinder: PostItemBinderDependencies,
    private val postItemListActions: PersonPostNavigator,
    private val postItemImpressionLogger: FeedImpressionLogger
)
