package app.ui.action2

import app.actionlog2.ActionLogger
import app.post.PostNavigator

/**
 * Pairs an ActionLogger with a PostNavigator; both are private and fixed at construction.
 */
class PostItemActionLogging(
        private val actionLogger: ActionLogger,
        private val postItemActions: PostNavigator
)
