/*
 * Ignores the incoming JSON and switches, as a flatMap step, to loading the latest messages for
 * the configured room.
 */
package app.chat

import com.fasterxml.jackson.databind.JsonNode

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId

class RoomFetchMapper<T, R>(
    val holder: SendChatMessageUseCase,
    val roomId: RoomId,
) : Function<JsonNode, Single<Unit>> {
    override fun apply(it: JsonNode): Single<Unit> {
        return holder.loadLatestMessagesUseCase.singleFor(roomId)
    }
}
