package app.ui.action2

import app.actionlog2.ActionLogger
import app.post.PostNavigator

/**
 * Pairs an ActionLogger with a PostNavigator, both fixed at construction; the listeners read them.
 */
class PostItemActionLogging(
        @JvmField val actionLogger: ActionLogger,
        @JvmField val postItemActions: PostNavigator
)
