package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CardImageBinder
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

/**
 * PostItemのBinderクラスへの集合
 */
class PostItemCardUpdatingBinderSet(
    val postItemSubMessageBinder: PostItemTextBinder,
    val postHeaderPersonBinder: UserItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemCommentBinder: CommentItemBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemCardUpdatingBinder: CardImageBinder,
    val postItemImpressionLogger: FeedImpressionLogger,
)
