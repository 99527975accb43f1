package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.functions.BiFunction
import net.dorviria.domain.mention.MentionableMessage

/**
 * Combiner that keeps both inputs as a pair, message first and state second, the shape
 * LinkPreviewSaver accepts.
 */
object MessageInfoPairer : BiFunction<MentionableMessage, ComposeState, Pair<MentionableMessage, ComposeState>> {
    override fun apply(message: MentionableMessage, info: ComposeState) = message to info
}
