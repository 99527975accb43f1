package app.chat3

import com.fasterxml.jackson.databind.JsonNode
import mc.e_2
import net.dorviria.domain.chat.RoomId

class VisibilityUpdateConsumer(
    private val owner: RoomVisibilityRepository,
    private val isVisible: Boolean,
    private val roomId: RoomId
) : e_2<JsonNode> {
    /**
     * Ignores the response body and applies the visibility change locally.
     */
    override fun accept(t: JsonNode) {
        owner.realmManager.executeTransaction(RoomVisibilityUpdater(roomId, isVisible))
    }
}
