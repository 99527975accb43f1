/*
 * Maps to true for any OgpPreview state and false otherwise, the same test as TagEventFilter.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3

object TagEventMapper : Function3<PostComposer.ComposeState, Boolean> {
    override fun apply(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.OgpPreview
}
