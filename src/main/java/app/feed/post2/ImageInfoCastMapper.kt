package app.feed.post2

import app.feed.createpost.PostComposer
import mc.h_2

/**
 * Unchecked cast: any state other than NewPost throws ClassCastException.
 */
object ImageInfoCastMapper : h_2<PostComposer.ComposeState, PostComposer.ComposeState.Attachment.NewPost> {
    override fun apply(t: PostComposer.ComposeState) = t as PostComposer.ComposeState.Attachment.NewPost
}
