/*
 * Starts a send by choosing which reply template kind to report. It queues
 * InsertSendingMessageTransaction on realmManager so that a SENDING row is written. It then emits
 * the template kind as the Single's success value for SendMessageRequestMapper.
 */
package app.chat

import app.chat.models.InterestResponse
import net.dorviria.datasource.realm.entity.MessageEntity.ContentType
import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * メッセージ送信アクション
 */
class SendMessageAction(
    private val body: String,
    private val contentType: ContentType,
    private val roomId: RoomId,
    private val sendMessageUseCase: SendChatMessageUseCase
) : SingleOnSubscribe<InterestResponse> {
    override fun subscribe(emitter: SingleEmitter<InterestResponse>) {
        // 現在適用されているテンプレートのカテゴリーを取得（コンテンツ種別の序数で分岐）
        val templateType: InterestResponse = when (contentType.ordinal) {
            // Only the ContentType whose ordinal is 1 reads the room's stored template kind.
            // Ordinals 0, 2 and 3 send None, and any other ordinal throws.
            1 -> {
                sendMessageUseCase.usedTemplateKindRepository.getTemplateKind(roomId)
            }

            0, 2, 3 -> {
                InterestResponse.None
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // SENDING状態でメッセージを先に挿入
        val sendingInsert = InsertSendingMessageTransaction(
            body = body,
            roomId = roomId
        )
        sendMessageUseCase.realmManager.addListener(sendingInsert)
        emitter.onSuccess(templateType)
    }
}
