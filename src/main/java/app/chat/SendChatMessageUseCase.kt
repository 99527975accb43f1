/*
 * Sends a chat message as a single RxJava Single chain. SendMessageAction picks the template kind
 * and queues a local SENDING row, and then SendMessageRequestMapper posts the message. After that,
 * RoomFetchMapper and ConditionalRoomRefresh run in order, followed by RoomUpdateConsumer on
 * success or FailedSendConsumer on error. Each of these steps receives this use case. The chain
 * ends mapped to Unit.
 */
package app.chat

import app.api.ApiBuilder
import app.api.ChatApi
import app.cards2.HiringReplyTemplateStore
import app.realm.LiveRealm
import net.dorviria.datasource.realm.entity.MessageEntity.ContentType
import net.dorviria.domain.chat.RoomId
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import app.chat.models.InterestResponse
import com.fasterxml.jackson.databind.JsonNode
import java.util.regex.Pattern
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * メッセージ送信ユースケース
 */
class SendChatMessageUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val loadLatestMessagesUseCase: LoadChatUseCase,
    internal val preloadChatRoomsUseCase: PreloadChatRoomsUseCase,
    internal val realmManager: LiveRealm,
    internal val usedTemplateKindRepository: HiringReplyTemplateStore,
    internal val apiProvider: ApiBuilder<ChatApi>
) : ThreeParamUseCase<RoomId, String, ContentType, Unit> {

    override fun singleFor(
        roomId: RoomId,
        body: String,
        contentType: ContentType
    ): Single<Unit> {

        val emit = Single.create(SendMessageAction(body, contentType, roomId, this))
        // subscribeOn moves the subscribe call, and with it SendMessageAction's work, onto the IO
        // scheduler.
        val io = emit.subscribeOn(Schedulers.io())
        val flatMap = io.flatMap(SendMessageRequestMapper<InterestResponse, Single<JsonNode>>(body, contentType, roomId, this))
        val mapSingle = flatMap.flatMap(RoomFetchMapper<Any, Any>(this, roomId))
        val doOnSuccess = mapSingle.flatMap(ConditionalRoomRefresh<Any, Any>(this, roomId))
        val doOnError = doOnSuccess.doOnSuccess(RoomUpdateConsumer(this, contentType, roomId))
        val defer2 = doOnError.doOnError(FailedSendConsumer(this))
        return defer2.map(ToUnitMapper)
    }

    companion object {
        /**
         * Matches CRLF as one break, or any single LF, CR, U+2028, U+2029 or U+0085. Replacing
         * matches with "\n" turns "a\r\nb\rc" into "a\nb\nc".
         */
        val LINE_BREAK_PATTERN: Pattern = Pattern.compile("\r\n|[\n\r\u2028\u2029\u0085]", Pattern.DOTALL)
    }
}
