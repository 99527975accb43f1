package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import mc.b
import net.dorviria.domain.mention.MentionableMessage

object MessageInfoPairer : b<MentionableMessage, ComposeState, Pair<MentionableMessage, ComposeState>> {
    /**
     * Keeps the message first and the compose state second, the order LinkPreviewSaver reads.
     */
    override fun apply(message: MentionableMessage, info: ComposeState) = message to info
}
