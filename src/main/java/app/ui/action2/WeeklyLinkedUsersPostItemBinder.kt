package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostMetaBinder
import app.feed.binding.PostUserListDependencies
import app.post.PersonPostNavigator

/**
 * Holds the weekly linked-users collaborators. All of them are fixed at construction and kept
 * private.
 */
class WeeklyLinkedUsersPostItemBinder(
    private val postItemHeaderSystemBinder: PostMetaBinder,
    private val postItemMessageBinder: MentionableMessageBinder,
    private val postItemListActions: PersonPostNavigator,
    private val postItemWeeklyLinkedUsersContentBinder: PostUserListDependencies,
    private val postItemImpressionLogger: FeedImpressionLogger
)
