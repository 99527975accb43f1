/*
 * Carries the dependencies of a competitor news post row as public vals, with no behaviour of its
 * own.
 */
package app.ui.action2

import app.actionlog2.ActionLogger
import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostMetaBinder
import app.feed.view.PostItemNewsBinder
import app.post.PersonPostNavigator

/**
 * Holds an ActionLogger in addition to the impression logger, which none of the other row binders
 * here do.
 */
class CompetitorNewsPostItemBinder(
    val postItemHeaderSystemBinder: PostMetaBinder,
    val postItemMessageBinder: MentionableMessageBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger,
    val actionLogger: ActionLogger,
    val postItemCompetitorNewsItemBinder: PostItemNewsBinder
)
