/*
 * Hands each Detected link preview to the owner's updateState, one call per emitted value.
 */
package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.functions.Consumer

internal class LinkPreviewConsumer(
        private val owner: PostComposer,
) : Consumer<ComposeState.OgpPreview.Detected> {
    override fun accept(it: ComposeState.OgpPreview.Detected) = owner.updateState(it)
}
