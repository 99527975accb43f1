package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Sends a stamp to a room: a local SENDING row is written first, then the stamp is posted.
 */
class StampSendAction(
    override val dispatcher: UseCaseExecutor,
    internal val realmManager: LiveRealm,
    internal val apiProvider: ApiBuilder<ChatApi>,
) : TwoParamUseCase<RoomId, String, Unit> {

    override fun singleFor(roomId: RoomId, stampCode: String): Single<Unit> = sendStamp(stampCode, roomId)

    fun sendStamp(stampCode: String, roomId: RoomId): Single<Unit> =
        Single.create(SendStampSubscriber(stampCode, roomId, this))
            .subscribeOn(Schedulers.io())
            .flatMap(StampFetchMapper(stampCode, roomId, this))
            .map { Unit }
}
