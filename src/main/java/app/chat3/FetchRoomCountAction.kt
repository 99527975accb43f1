package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import app.profile.form.BindingConsumer
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Marks the room read: the visitor (me) is updated on the server and the returned room is saved.
 */
class FetchRoomCountAction(
    override val dispatcher: UseCaseExecutor,
    internal val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
) : ParamUseCase<RoomId, Unit> {

    override fun buildSingle(roomId: RoomId): Single<Unit> {
        return apiProvider.create(apiProvider.config).updateVisitor(roomId.value).singleOrError()
            .doOnSuccess(BindingConsumer(this, 1))
            .map(JsonToUnitMapper)
    }
}
