/*
 * Defers work on a room's input text into a Single. Each subscription runs SendTextCallable with
 * this use case, which carries the store, plus the room and the text.
 */
package app.chat.hiring

import app.cards2.RoomTitleStore
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ChatRoomInputTextSender(
        override val dispatcher: UseCaseExecutor,
        val chatRoomInputRepository: RoomTitleStore
) : TwoParamUseCase<RoomId, String, Any> {

    override fun singleFor(roomId: RoomId, inputText: String): Single<Any> = Single.fromCallable<Any>(SendTextCallable(this, roomId, inputText))
}
