/*
 * True only for a detected OGP preview or a new-post attachment; every other compose state maps to
 * false.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3

object NonShareEventMapper : Function3<PostComposer.ComposeState, Boolean> {
    override fun apply(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.OgpPreview.Detected || it is PostComposer.ComposeState.Attachment.NewPost
}
