/*
 * Reloads one chat room: its messages are fetched with the REFRESH option, then the result is
 * flat-mapped through LoadRoomFlatMap.
 */
package app.chat3

import app.chat.LoadRoomMessagesUseCase as LoadChatMessagesUseCase
import app.chat.LoadChatRoomUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class ReloadChatRoomAction(
    override val dispatcher: UseCaseExecutor,
    val loadChatRoomUseCase: LoadChatRoomUseCase,
    private val loadChatMessagesUseCase: LoadChatMessagesUseCase,
) : ParamUseCase<RoomId, Any> {

    /**
     * The mapper gets this action, which exposes loadChatRoomUseCase, and the same room id; it is
     * called only after the message load succeeds.
     */
    override fun buildSingle(roomId: RoomId): Single<Any> {
        return loadChatMessagesUseCase.singleFor(roomId, LoadChatMessagesUseCase.LoadOption.REFRESH)
            .flatMap(LoadRoomFlatMap(this, roomId))
    }
}
