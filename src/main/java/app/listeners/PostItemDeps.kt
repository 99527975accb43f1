/*
 * Holds an action logger and a post navigator together as one dependency holder.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog2.ActionLogger
import app.post.PostNavigator

@StabilityInferred(parameters = 0)
class PostItemDeps(
    val actionLogger: ActionLogger,
    val postItemActions: PostNavigator,
)
