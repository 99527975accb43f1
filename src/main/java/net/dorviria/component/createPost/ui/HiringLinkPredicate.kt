/*
 * True only for an Empty compose state while the controller is not in compact mode; otherwise
 * false.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function
import app.feed.createpost.PostComposer

internal class HiringLinkPredicate(
    private val presenter: CreatePostMenuController
) : Function<PostComposer.ComposeState, Boolean> {
    override fun apply(value: PostComposer.ComposeState): Boolean {
        return value is PostComposer.ComposeState.Empty && !presenter.compactMode
    }
}
