/*
 * Passes any OgpPreview state, not only the Detected subtype.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Predicate2

object TagEventFilter : Predicate2<PostComposer.ComposeState> {
    override fun test(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.OgpPreview
}
