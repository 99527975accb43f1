package app.chat

import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Brings a chat room up to date: the room itself first, then the messages newer than the stored
 * ones (used when a room opens, after sending, and when a message notification arrives).
 */
class LoadChatUseCase(
    override val dispatcher: UseCaseExecutor,
    private val loadChatRoomUseCase: LoadChatRoomUseCase,
    private val loadRoomMessagesUseCase: LoadRoomMessagesUseCase,
) : ParamUseCase<RoomId, Unit> {

    override fun singleFor(t1: RoomId): Single<Unit> =
        loadChatRoomUseCase.singleFor(t1)
            .flatMap { loadRoomMessagesUseCase.singleFor(t1, LoadRoomMessagesUseCase.LoadOption.FORWARD) }
}
