package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import mc.i_2

internal class IsPreviewLoadingPredicate(
        private val owner: PostComposer
) : i_2<String> {
    /**
     * Passes only while the compose state is Empty; !! throws NullPointerException if that read
     * returns null.
     */
    override fun test(it: String) = owner.composeState.value!! is ComposeState.Empty
}
