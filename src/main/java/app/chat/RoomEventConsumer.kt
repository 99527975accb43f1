package app.chat

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.chat.RoomId

/**
 * Hands the fetched page to Realm, where MergeMessagesAction merges it into the room.
 */
class RoomEventConsumer(
    val owner: LoadRoomMessagesUseCase,
    val roomId: RoomId,
    val loadOption: LoadRoomMessagesUseCase.LoadOption,
) : Consumer<JsonNode> {
    override fun accept(json: JsonNode) {
        val merge = MergeMessagesAction(json, roomId, loadOption, owner)
        owner.realmManager.addListener { realm -> merge.invoke(this, realm) }
    }
}
