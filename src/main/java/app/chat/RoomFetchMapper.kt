package app.chat

import com.fasterxml.jackson.databind.JsonNode

import net.dorviria.domain.chat.RoomId

class RoomFetchMapper<T, R>(
    val holder: SendChatMessageUseCase,
    val roomId: RoomId,
) : mc.h_2<JsonNode, Any> {
    /**
     * The incoming JSON is ignored; only roomId decides what is fetched.
     */
    override fun apply(it: JsonNode): Any {
        return holder.loadLatestMessagesUseCase.singleFor(roomId)
    }
}
