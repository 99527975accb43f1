/*
 * Casts a compose state to a new-post attachment. Any other state throws ClassCastException.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import io.reactivex.rxjava3.functions.Function

object ImageInfoCastMapper : Function<PostComposer.ComposeState, PostComposer.ComposeState.Attachment.NewPost> {
    override fun apply(t: PostComposer.ComposeState) = t as PostComposer.ComposeState.Attachment.NewPost
}
