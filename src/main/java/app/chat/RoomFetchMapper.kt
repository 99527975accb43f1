package app.chat

import com.fasterxml.jackson.databind.JsonNode

import net.dorviria.domain.chat.RoomId

class RoomFetchMapper<T, R>(
    val holder: SendChatMessageUseCase,
    val roomId: RoomId,
) : mc.h_2<JsonNode, jc.q_2<Unit>> {
    /**
     * The incoming JSON is ignored; only roomId decides what is fetched.
     */
    override fun apply(it: JsonNode): jc.q_2<Unit> {
        return holder.loadLatestMessagesUseCase.singleFor(roomId)
    }
}
