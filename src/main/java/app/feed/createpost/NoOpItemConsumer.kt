/*
 * Consumer for Detected preview states that ignores each value it is given.
 */
package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.functions.Consumer

object NoOpItemConsumer : Consumer<ComposeState.OgpPreview.Detected> {
    override fun accept(it: ComposeState.OgpPreview.Detected) = Unit
}
