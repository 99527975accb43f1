package app.company.subscriptions

import app.chat3.RoomJsonUpsert
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

class ChatRoomJsonConsumer<T>(
    val reactionHandler: ReactionHandler
) : Consumer<JsonNode> {
    override fun accept(jsonNode: JsonNode) {
        // Persists the whole response node through RoomJsonUpsert in one transaction.
        reactionHandler.chatRoomRepository.realmManager.executeTransaction(RoomJsonUpsert(jsonNode))
    }
}
