/*
 * Binds a feed item's sub-content image through a SubContentImageBinder. When the item has an
 * image, it also attaches a click listener that carries this binder and that image.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog2.ActionLogger
import option.None
import option.Some
import app.feed.binding.SubContentImageBinder
import app.postdetail.comment.CommentInputCallbacks
import app.feed.post.FeedItem
import app.feed.postitem.SubContentImageHolder

@StabilityInferred(parameters = 0)
class PostSubContentImageBinder(
    val postItemSubContentImageBinder: SubContentImageBinder,
    val postDetailActions: CommentInputCallbacks,
    val actionLogger: ActionLogger,
) {
    fun bindSubContentImage(subContentImage: SubContentImageHolder, postItem: FeedItem.HasImage) {
        postItemSubContentImageBinder.bindSubContentImage(subContentImage, postItem)
        // For None no listener is set or cleared, so a listener left from an earlier bind of the
        // same holder stays attached.
        when (val image = postItem.image) {
            is Some -> {
                subContentImage.view.setOnClickListener(PostSubContentImageClickListener(this, image))
            }
            is None -> {
            }
        }
    }
}
