package app.chat3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId

/** After the messages are refreshed, loads the room itself through the owner's LoadChatRoomUseCase. */
class LoadRoomFlatMap(
    private val owner: ReloadChatRoomAction,
    private val roomId: RoomId,
) : Function<Unit, Single<Any>> {
    override fun apply(t: Unit): Single<Any> = owner.loadChatRoomUseCase.singleFor(roomId).map { it }
}
