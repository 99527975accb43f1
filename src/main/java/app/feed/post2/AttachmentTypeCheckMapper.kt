package app.feed.post2

import app.feed.createpost.PostComposer
import mc.h_2

/**
 * True for every Attachment subtype, NewPost included, not only the base type.
 */
object AttachmentTypeCheckMapper : h_2<PostComposer.ComposeState, Boolean> {
    override fun apply(t: PostComposer.ComposeState): Boolean = t is PostComposer.ComposeState.Attachment
}
