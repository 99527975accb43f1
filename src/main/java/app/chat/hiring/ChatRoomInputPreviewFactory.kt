package app.chat.hiring

import app.cards2.RoomTitleStore
import jc.q_2
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ChatRoomInputPreviewFactory(
        override val dispatcher: UseCaseExecutor,
        val chatRoomInputRepository: RoomTitleStore)
    : ParamUseCase<RoomId, Any> {

    /**
     * The trailing 0 is passed to RoomInputPreviewCallable unchanged, for every room.
     */
    override fun singleFor(roomId: RoomId): q_2<Any> = Single.fromCallable<Any>(RoomInputPreviewCallable(this, roomId, 0))
}
