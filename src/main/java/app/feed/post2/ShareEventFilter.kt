/*
 * Passes only Post states, such as user posts, company posts and shared links.
 */
package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Predicate2

object ShareEventFilter : Predicate2<PostComposer.ComposeState> {
    override fun test(it: PostComposer.ComposeState): Boolean =
        it is PostComposer.ComposeState.Post
}
