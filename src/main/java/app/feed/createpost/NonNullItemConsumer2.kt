/*
 * A singleton Consumer of detected OGP previews whose accept ignores every value.
 */
package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState.OgpPreview.Detected
import io.reactivex.rxjava3.functions.Consumer

object NonNullItemConsumer2: Consumer<Detected> {
    override fun accept(t: Detected) {
    }
}
