package app.ui.action2

import app.actionlog2.ActionLogger
import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostMetaBinder
import app.feed.view.PostItemNewsBinder
import app.post.PersonPostNavigator

/**
 * The only binder here that takes an ActionLogger as well as the FeedImpressionLogger, alongside a
 * news item binder.
 */
class CompetitorNewsPostItemBinder(
    private val postItemHeaderSystemBinder: PostMetaBinder,
    private val postItemMessageBinder: MentionableMessageBinder,
    private val postItemListActions: PersonPostNavigator,
    private val postItemImpressionLogger: FeedImpressionLogger,
    private val actionLogger: ActionLogger,
    private val postItemCompetitorNewsItemBinder: PostItemNewsBinder
)
