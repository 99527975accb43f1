/*
 * Refreshes one chat room: the chat API returns the room's JSON, and RoomJsonUpsert writes it into
 * Realm inside a transaction before the Single completes.
 */
package app.chat

import app.api.ApiBuilder
import app.api.ChatApi
import app.chat3.RoomJsonUpsert
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/** Fetches one chat room (GET /chat/rooms/{id}.json) and stores it in Realm. */
class LoadChatRoomUseCase(
    private val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
    override val dispatcher: UseCaseExecutor,
) : ParamUseCase<RoomId, Unit> {

    /**
     * singleOrError turns an empty or multi-item API stream into an error, so nothing reaches
     * Realm then.
     */
    override fun singleFor(t1: RoomId): Single<Unit> =
        apiProvider.create(apiProvider.errorHandler)
            .fetchRoom(t1.value)
            .singleOrError()
            .map { json -> realmManager.executeTransaction(RoomJsonUpsert(json)) }
}
