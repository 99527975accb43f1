/*
 * Changes a room's visibility on the server. For each response, it moves the room's tag between
 * the true-flagged and false-flagged entities in Realm before the result is mapped.
 */
package app.chat3

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ChatApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class RoomVisibilityRepository(
    val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
    override val dispatcher: UseCaseExecutor,
) : TwoParamUseCase<RoomId, Boolean, Any> {

    /**
     * The Realm update runs in doOnNext, so it finishes before RoomWithFlagMapper sees the
     * response. An exception thrown there fails the Single.
     */
    override fun singleFor(roomId: RoomId, isVisible: Boolean): Single<Any> =
        apiProvider.create(apiProvider.errorHandler).updateVisibility(roomId.value, isVisible).doOnNext(VisibilityUpdateConsumer(this, isVisible, roomId))
            .map(RoomWithFlagMapper(roomId, isVisible))
            .singleOrError()

    data class VisibilityParams(
        val roomId: RoomId,
        val isVisible: Boolean
    )
}
