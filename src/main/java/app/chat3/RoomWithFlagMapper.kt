package app.chat3

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId

/**
 * Turns the server's answer to a visibility change into the room and the visibility it now has,
 * the result that the room list reads from the success event.
 */
class RoomWithFlagMapper(
    private val roomId: RoomId,
    private val isVisible: Boolean
) : Function<JsonNode, Any> {
    override fun apply(it: JsonNode): Any = RoomVisibilityRepository.VisibilityParams(roomId, isVisible)
}
