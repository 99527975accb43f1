/*
 * Defers a room-input lookup into a Single: each subscription runs RoomInputPreviewCallable with
 * this use case, the room id and index 0.
 */
package app.chat.hiring

import app.cards2.RoomTitleStore
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ChatRoomInputPreviewFactory(
        override val dispatcher: UseCaseExecutor,
        val chatRoomInputRepository: RoomTitleStore)
    : ParamUseCase<RoomId, Any> {

    override fun singleFor(roomId: RoomId): Single<Any> = Single.fromCallable<Any>(RoomInputPreviewCallable(this, roomId, 0))
}
