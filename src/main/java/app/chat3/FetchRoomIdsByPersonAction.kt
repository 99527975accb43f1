/*
 * Creates a chat room for a list of people. The ids go to the chat API, NodeForwarder receives the
 * returned room JSON, and the caller gets the new room's id.
 */
package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import app.injection2.NodeForwarder
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Creates a chat room with the given people, saves the returned room and gives its id.
 */
class FetchRoomIdsByPersonAction(
    override val dispatcher: UseCaseExecutor,
    val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
) : ParamUseCase<Array<Long>, RoomId> {

    /**
     * A shortcut for one person, who is wrapped in a one-element array.
     */
    operator fun invoke(personId: Long) = invoke(arrayOf(personId))

    override operator fun invoke(personIds: Array<Long>) = subscribe(personIds)

    override fun buildSingle(personIds: Array<Long>): Single<RoomId> {
        // The room id comes from the top-level id field of the response.
        return apiProvider.create(apiProvider.config).createRooms(personIds).singleOrError()
            .doOnSuccess(NodeForwarder(this))
            .map { json -> RoomId(json.get("id").asLong()) }
    }
}
