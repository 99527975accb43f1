package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import app.chat.LoadChatUseCase
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.chat.RoomId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Sends a stamp to a room: a local SENDING row is written first, then the stamp is posted and the
 * room's latest messages are loaded, as after a sent text.
 */
class StampSendAction(
    override val dispatcher: UseCaseExecutor,
    internal val realmManager: LiveRealm,
    internal val apiProvider: ApiBuilder<ChatApi>,
    internal val loadLatestMessagesUseCase: LoadChatUseCase,
) : TwoParamUseCase<RoomId, String, Unit> {

    override fun singleFor(roomId: RoomId, stampCode: String): Single<Unit> = sendStamp(stampCode, roomId)

    fun sendStamp(stampCode: String, roomId: RoomId): Single<Unit> =
        Single.create(SendStampSubscriber(stampCode, roomId, this))
            .subscribeOn(Schedulers.io())
            .flatMap(StampFetchMapper(stampCode, roomId, this))
            .flatMap { loadLatestMessagesUseCase.singleFor(roomId) }
            .map { Unit }
}
