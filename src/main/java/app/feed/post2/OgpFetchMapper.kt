package app.feed.post2

import comment.EmitterRunnable
import app.feed.createpost.PostComposer
import functions.Function3
import images.ImageLoader
import operators.CreateOperator

/**
 * Builds a new operator for each edit state from its uri. The result is typed Any, so callers must
 * cast it.
 */
class OgpFetchMapper(val loader: ImageLoader) : Function3<PostComposer.ComposeState.Attachment.Edit, Any> {
    override fun apply(it: PostComposer.ComposeState.Attachment.Edit): Any =
        CreateOperator(EmitterRunnable(loader, it.uri))
}
