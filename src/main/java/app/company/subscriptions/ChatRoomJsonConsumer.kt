package app.company.subscriptions

import app.chat3.RoomJsonUpsert
import com.fasterxml.jackson.databind.JsonNode
import mc.e_2

class ChatRoomJsonConsumer<T>(
    val reactionHandler: ReactionHandler
) : e_2<JsonNode> {
    override fun accept(jsonNode: JsonNode) {
        // Persists the whole response node through RoomJsonUpsert in one transaction.
        reactionHandler.chatRoomRepository.realmManager.executeTransaction(RoomJsonUpsert(jsonNode))
    }
}
