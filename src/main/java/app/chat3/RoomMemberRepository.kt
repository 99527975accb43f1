/*
 * Adds people to a room through the chat API and reports the result as a Single of Unit.
 */
package app.chat3

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ChatApi
import app.realm.LiveRealm
import app.roomsync.MemberSyncConsumer
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class RoomMemberRepository(
    val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
    override val dispatcher: UseCaseExecutor,
) : TwoParamUseCase<RoomId, Array<Long>, Unit> {

    /**
     * Each JSON response first passes through MemberSyncConsumer and is then reduced to Unit.
     * singleOrError fails when the response stream is empty or emits more than one item.
     */
    override fun singleFor(roomId: RoomId, personIds: Array<Long>): Single<Unit> =
        apiProvider.create(apiProvider.errorHandler).addVisitors(roomId.value, personIds).doOnNext(MemberSyncConsumer(this, 5))
            .map(JsonToUnitMapper)
            .singleOrError()
}
