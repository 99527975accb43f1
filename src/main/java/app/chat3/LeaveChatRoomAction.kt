package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Leaves a room: the server drops me as a visitor, then the room is taken out of both room lists
 * and deleted from Realm.
 */
class LeaveChatRoomAction(
    override val dispatcher: UseCaseExecutor,
    internal val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
) : ParamUseCase<RoomId, Unit> {

    override fun buildSingle(roomId: RoomId): Single<Unit> {
        return apiProvider.create(apiProvider.config).removeVisitor(roomId.value)
            .andThen(Single.fromCallable {
                realmManager.executeTransaction { realm ->
                    findRoomEntity(realm, roomId)?.let { room ->
                        findFlaggedEntity(realm, true)?.tags?.remove(room)
                        findFlaggedEntity(realm, false)?.tags?.remove(room)
                        room.deleteFromRealm()
                    }
                }
            })
    }
}
