/*
 * Passes only the Detected subtype of OgpPreview, a narrower test than TagEventFilter.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Predicate2

object TagItemFilter : Predicate2<PostComposer.ComposeState> {
    override fun test(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.OgpPreview.Detected
}
