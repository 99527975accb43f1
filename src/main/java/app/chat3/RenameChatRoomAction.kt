/*
 * Renames a chat room on the server, then upserts the returned room into Realm.
 */
package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import app.realm.LiveRealm
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class RenameChatRoomAction(
    internal val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
    override val dispatcher: UseCaseExecutor,
) : TwoParamUseCase<RoomId, String, Unit> {

    override fun buildSingle(roomId: RoomId, name: String): Single<Unit> {
        // singleOrError fails unless the API emits exactly one item; the upsert runs only on
        // success, so a failed rename leaves the local store as it was.
        return apiProvider.create(apiProvider.config).renameRoom(roomId.value, name).singleOrError()
            .doOnSuccess { response ->
                realmManager.executeTransaction(RoomJsonUpsert(response))
            }
            .map { Unit }
    }
}
