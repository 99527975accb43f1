package app.feed.post2

import app.feed.createpost.PostComposer
import mc.i_2

/**
 * Filter with this first so that ImageInfoCastMapper's cast cannot throw.
 */
object ImageInfoPredicate : i_2<PostComposer.ComposeState> {
    override fun test(t: PostComposer.ComposeState): Boolean = t is PostComposer.ComposeState.Attachment.NewPost
}
