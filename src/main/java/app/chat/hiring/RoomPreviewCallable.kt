package app.chat.hiring

import net.dorviria.domain.chat.RoomId
import java.util.concurrent.Callable

/** Drops every hiring requirement preview kept for the room's messages. */
class RoomPreviewCallable(
    private val owner: FenraBexPreviewFactory,
    private val roomId: RoomId,
) : Callable<Any> {
    override fun call(): Any {
        owner.previewRepository.clearRoom(roomId)
        return Unit
    }
}
