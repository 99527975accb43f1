/*
 * Casts a compose state to Attachment.Edit; pass only states PersonTargetFilter accepts, since any
 * other state throws ClassCastException.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3

object PersonTargetCaster : Function3<PostComposer.ComposeState, PostComposer.ComposeState.Attachment.Edit> {
    override fun apply(it: PostComposer.ComposeState): PostComposer.ComposeState.Attachment.Edit =
        it as PostComposer.ComposeState.Attachment.Edit
}
