package app.chat3

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.ChatApi
import app.realm.LiveRealm
import app.roomsync.MemberSyncConsumer
import jc.q_2
import net.dorviria.domain.chat.RoomId
import oc.a_2
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import vc.j_2

@StabilityInferred(parameters = 0)
class RoomMemberRepository(
    val realmManager: LiveRealm,
    private val apiProvider: ApiBuilder<ChatApi>,
    override val dispatcher: UseCaseExecutor,
) : TwoParamUseCase<RoomId, Array<Long>, Unit> {

    /**
     * Adds the visitors through the API and passes each response to MemberSyncConsumer. The result
     * is reduced to Unit because callers need only completion.
     */
    override fun singleFor(roomId: RoomId, personIds: Array<Long>): q_2<Unit> =
        j_2(
            apiProvider.create(apiProvider.errorHandler).addVisitors(roomId.value, personIds),
            MemberSyncConsumer(this, 5),
            a_2.d_4,
            a_2.c,
        )
            .q(JsonToUnitMapper)
            .x()
}
