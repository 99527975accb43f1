package app.chat.hiring

import net.dorviria.domain.chat.RoomId
import java.util.concurrent.Callable

/**
 * Keeps the text typed in a chat room's input as that room's draft, in the sender's room input
 * store, and completes with Unit.
 */
class SendTextCallable(
        private val sender: ChatRoomInputTextSender,
        private val roomId: RoomId,
        private val inputText: String
) : Callable<Any> {

    override fun call(): Any {
        sender.chatRoomInputRepository.setTitle(inputText, roomId)
        return Unit
    }
}
