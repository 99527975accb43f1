/*
 * Maps each compose state to true only when it is an Attachment state, and to false for every
 * other state.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import io.reactivex.rxjava3.functions.Function

object AttachmentTypeCheckMapper : Function<PostComposer.ComposeState, Boolean> {
    override fun apply(t: PostComposer.ComposeState): Boolean = t is PostComposer.ComposeState.Attachment
}
