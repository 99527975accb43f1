package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.actionlog2.ActionLogger
import option.None
import option.Some
import postbinder.PostItemSubContentImageBinder
import app.postdetail.comment.CommentInputCallbacks
import app.feed.post.PostItem
import postview.SubContentImageViewHolder

@StabilityInferred(parameters = 0)
class PostSubContentImageBinder(
    val postItemSubContentImageBinder: PostItemSubContentImageBinder,
    val postDetailActions: CommentInputCallbacks,
    val actionLogger: ActionLogger,
) {
    /**
     * Binds the image content first, then sets a click listener only when the post has an image.
     */
    fun bindSubContentImage(subContentImage: SubContentImageViewHolder, postItem: PostItem.ImagePost) {
        postItemSubContentImageBinder.bindSubContentImage(subContentImage, postItem)
        when (val image = postItem.getImage()) {
            is Some<*> -> {
                subContentImage.root.setOnClickListener(SubContentImageClickListener(this, image))
            }
            // With no image, no listener is set here.
            None -> {
            }
        }
    }
}
