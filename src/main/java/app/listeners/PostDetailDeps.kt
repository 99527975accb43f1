/*
 * Bundles the post navigator, action logger and card image binder used for a post detail into one
 * holder.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog2.ActionLogger
import app.post.PostNavigator
import app.postdetail.CardImageBinder

@StabilityInferred(parameters = 0)
class PostDetailDeps(
    val postItemActions: PostNavigator,
    val actionLogger: ActionLogger,
    val postDetailCardImageViewBinder: CardImageBinder,
)
