package app.chat.hiring

import net.dorviria.domain.chat.RoomId
import java.util.concurrent.Callable

/** Deletes the room's unsent input text (kind is always 0, the only kind the factory uses). */
class RoomInputPreviewCallable(
    private val owner: ChatRoomInputPreviewFactory,
    private val roomId: RoomId,
    private val kind: Int,
) : Callable<Any> {
    override fun call(): Any {
        owner.chatRoomInputRepository.clearTitle(roomId)
        return Unit
    }
}
