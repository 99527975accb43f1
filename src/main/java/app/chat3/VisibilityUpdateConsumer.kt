/*
 * Ignores the visibility response body and runs RoomVisibilityUpdater in a Realm transaction
 * through the owning repository's realmManager. The local state therefore changes only after a
 * response arrives.
 */
package app.chat3

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.chat.RoomId

class VisibilityUpdateConsumer(
    private val owner: RoomVisibilityRepository,
    private val isVisible: Boolean,
    private val roomId: RoomId
) : Consumer<JsonNode> {
    override fun accept(t: JsonNode) {
        owner.realmManager.executeTransaction(RoomVisibilityUpdater(roomId, isVisible))
    }
}
