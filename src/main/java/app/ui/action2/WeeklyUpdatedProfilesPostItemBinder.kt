package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostActionDependencies
import app.feed.binding.PostMetaBinder
import app.post.PersonPostNavigator

/**
 * Holds the weekly updated-profiles collaborators. All of them are fixed at construction and kept
 * private.
 */
class WeeklyUpdatedProfilesPostItemBinder(
    private val postItemHeaderSystemBinder: PostMetaBinder,
    private val postItemMessageBinder: MentionableMessageBinder,
    private val postItemListActions: PersonPostNavigator,
    private val postItemWeeklyUpdatedProfilesContentBinder: PostActionDependencies,
    private val postItemImpressionLogger: FeedImpressionLogger
)
