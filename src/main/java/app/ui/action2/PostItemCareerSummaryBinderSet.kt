package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemListHolder
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

/**
 * 経歴書 PostItemのBinderクラスへの集合
 */
class PostItemCareerSummaryBinderSet(
    val postItemSubMessageBinder: PostItemTextBinder,
    val postHeaderPersonBinder: UserItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemCommentBinder: CommentItemBinder,
    val postItemCareerSummaryContentBinder: PostItemListHolder,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger,
)
