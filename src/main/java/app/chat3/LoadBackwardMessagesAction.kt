package app.chat3

import app.chat.LoadRoomMessagesUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Loads the page of messages older than the oldest one stored for the room.
 */
class LoadBackwardMessagesAction(
    override val dispatcher: UseCaseExecutor,
    private val loadRoomMessagesUseCase: LoadRoomMessagesUseCase,
) : ParamUseCase<RoomId, Unit> {

    override fun buildSingle(roomId: RoomId): Single<Unit> {
        return loadRoomMessagesUseCase.singleFor(roomId, LoadRoomMessagesUseCase.LoadOption.BACKWARD)
    }
}
