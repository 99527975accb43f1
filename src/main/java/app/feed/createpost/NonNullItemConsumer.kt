package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import mc.e_2

internal object NonNullItemConsumer : e_2<ComposeState.OgpPreview.Detected> {
    /**
     * Ignores each detected preview, so only the upstream work has any effect.
     */
    override fun accept(it: ComposeState.OgpPreview.Detected) = Unit
}
