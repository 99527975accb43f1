package app.chat.hiring

import app.cards2.RoomTitleStore
import jc.q_2
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class ChatRoomInputTextSender(
        override val dispatcher: UseCaseExecutor,
        val chatRoomInputRepository: RoomTitleStore
) : TwoParamUseCase<RoomId, String> {

    /**
     * Each call builds a SendTextCallable holding the room and the text, which is passed
     * unchanged.
     */
    override fun singleFor(roomId: RoomId, inputText: String): q_2<Any> = k_2<Any>(SendTextCallable(this, roomId, inputText))
}
