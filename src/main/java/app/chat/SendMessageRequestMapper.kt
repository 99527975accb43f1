/*
 * Turns the template kind emitted by SendMessageAction into the API request that posts the message
 * to the room, and returns that request as a Single.
 */
package app.chat

import app.api.ChatApi
import app.chat.models.InterestResponse
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.MessageEntity.ContentType
import net.dorviria.domain.chat.RoomId

/**
 * メッセージ送信リクエストマッパー
 */
class SendMessageRequestMapper<T, R>(
    private val body: String,
    private val contentType: ContentType,
    private val roomId: RoomId,
    private val useCase: SendChatMessageUseCase
) :
    Function<T, R> {
    override fun apply(o: T): R {
        val response = o as InterestResponse

        // 改行文字を統一
        val newBody = SendChatMessageUseCase.LINE_BREAK_PATTERN.matcher(body).replaceAll("\n")
        // The request carries the normalised body, so "hi\r\nyou" is sent as "hi\nyou". The local
        // SENDING row was built from the raw body.
        val message = ChatApi.Message(
            messageText = newBody,
            contentType = contentType.rawValue,
            scoutReplyTemplateKind = response.rawValue
        )

        // The cast to R is unchecked, so callers must use Single<JsonNode> for R, as
        // SendChatMessageUseCase does. singleOrError fails unless postMessage emits exactly one
        // item.
        @Suppress("UNCHECKED_CAST")
        return useCase.apiProvider
            .create(useCase.apiProvider.errorHandler)
            .postMessage(roomId.value, message)
            .singleOrError() as R
    }
}
