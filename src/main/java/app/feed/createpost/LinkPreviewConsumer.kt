package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import mc.e_2

internal class LinkPreviewConsumer(
        private val owner: PostComposer,
) : e_2<ComposeState.OgpPreview.Detected> {
    /**
     * Every detected preview replaces the owner's compose state through updateState.
     */
    override fun accept(it: ComposeState.OgpPreview.Detected) = owner.updateState(it)
}
