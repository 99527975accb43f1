package app.company.subscriptions

import app.cards2.ChatRoomTransaction
import com.fasterxml.jackson.databind.JsonNode
import mc.e_2

class ChatRoomJsonConsumer<T>(
    val reactionHandler: ReactionHandler
) : e_2<JsonNode> {
    override fun accept(jsonNode: JsonNode) {
        // Persists the whole response node through ChatRoomTransaction in one transaction.
        reactionHandler.chatRoomRepository.realmManager.executeTransaction(ChatRoomTransaction(jsonNode, 0))
    }
}
