/*
 * Holds the dependencies of a weekly linked-users post row: a system header, message, navigation,
 * a user-list content binder and impression logging.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostMetaBinder
import app.feed.binding.PostUserListDependencies
import app.post.PersonPostNavigator

/**
 * A bodiless holder whose dependencies are all public vals.
 */
class WeeklyLinkedUsersPostItemBinder(
    val postItemHeaderSystemBinder: PostMetaBinder,
    val postItemMessageBinder: MentionableMessageBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemWeeklyLinkedUsersContentBinder: PostUserListDependencies,
    val postItemImpressionLogger: FeedImpressionLogger
)
