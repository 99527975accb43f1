/*
 * Maps to true for any Post state and false otherwise, matching ShareEventFilter's test.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3

object ShareEventMapper : Function3<PostComposer.ComposeState, Boolean> {
    override fun apply(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.Post
}
