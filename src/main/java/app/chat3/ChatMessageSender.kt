/*
 * Sends a text message to a room and, once that send succeeds, sends a stamp to the same room,
 * returning both steps as one Single. The stamp step goes through StampMessageMapper, which calls
 * back into sendChatStampUseCase.
 */
package app.chat3

import androidx.compose.runtime.internal.StabilityInferred
import app.chat.SendChatMessageUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class ChatMessageSender(
    override val dispatcher: UseCaseExecutor,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    val sendChatStampUseCase: StampSendAction,
) : ThreeParamUseCase<RoomId, String, String, Any> {

    /**
     * flatMap starts the stamp send only after the text Single succeeds. If the text send fails,
     * no stamp is sent and the error reaches the caller.
     */
    override fun singleFor(roomId: RoomId, body: String, stampCode: String): Single<Any> =
        sendChatMessageUseCase.execute(roomId, body, MessageEntity.ContentType.TEXT).flatMap(StampMessageMapper(this, roomId, stampCode))

}
