/*
 * Builds the room message load as one Single chain. The anchor timestamp read from Realm feeds
 * OlderMessagesFetcher through flatMap. Its result is passed to RoomEventConsumer as a success
 * side effect, then to PublishedUrlLoader, and the final value is mapped to Unit.
 */
package app.chat

import app.api.ApiBuilder
import app.api.ChatApi
import app.chat.hiring.FenraBexPreviewFunction
import app.realm.LiveRealm

import net.dorviria.domain.chat.RoomId

import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class LoadRoomMessagesUseCase(
    override val dispatcher: UseCaseExecutor,
    val realmManager: LiveRealm,
    val apiProvider: ApiBuilder<ChatApi>,
    val LoadFenraBexPreviewUseCase: FenraBexPreviewFunction,
) : TwoParamUseCase<RoomId, LoadRoomMessagesUseCase.LoadOption, Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * Single.create defers the Realm read until subscription, and an error at any stage ends the
     * chain, so later stages are skipped.
     */
    override fun singleFor(roomId: RoomId, loadOption: LoadOption): Single<Unit> {
        val readLatestTimestamp = ReadLatestTimestampConsumer(this, roomId, loadOption)
        val created = Single.create(readLatestTimestamp)
        val olderMessagesFetcher = OlderMessagesFetcher(this, roomId)
        val fetched = created.flatMap(olderMessagesFetcher)
        val roomEventConsumer = RoomEventConsumer(this, roomId, loadOption)
        val consumed = fetched.doOnSuccess(roomEventConsumer)
        val publishedUrlLoader = PublishedUrlLoader(this, roomId)
        return consumed.flatMap(publishedUrlLoader).map(UnitIgnoreMapper)
    }

    /**
     * REFRESH and FORWARD start from anchor 0, while BACKWARD anchors on the first non-pending
     * stored message.
     */
    enum class LoadOption {
        REFRESH,
        FORWARD,
        BACKWARD
    }
}
