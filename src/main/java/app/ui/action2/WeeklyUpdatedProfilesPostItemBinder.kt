/*
 * Holds the dependencies of a weekly updated-profiles post row: a system header, message,
 * navigation, a content binder and impression logging.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostActionDependencies
import app.feed.binding.PostMetaBinder
import app.post.PersonPostNavigator

/**
 * A bodiless holder; each dependency is fixed at construction as a public val.
 */
class WeeklyUpdatedProfilesPostItemBinder(
    val postItemHeaderSystemBinder: PostMetaBinder,
    val postItemMessageBinder: MentionableMessageBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemWeeklyUpdatedProfilesContentBinder: PostActionDependencies,
    val postItemImpressionLogger: FeedImpressionLogger
)
