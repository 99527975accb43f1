package app.chat.hiring

import app.chat.models.MessageId
import net.dorviria.domain.chat.RoomId
import java.util.concurrent.Callable

/**
 * First step of a hiring requirement preview load: marks the message's preview as loading in the
 * preview store, so the room shows it while the requirement is fetched.
 */
class LoadPreviewCallable(
        private val owner: FenraBexPreviewFunction,
        private val roomId: RoomId,
        private val messageId: MessageId
) : Callable<Unit> {

    override fun call() {
        owner.fenraBexPreviewRepository.markLoading(roomId, messageId)
    }
}
