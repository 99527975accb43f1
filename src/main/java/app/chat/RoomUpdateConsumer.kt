package app.chat

import net.dorviria.datasource.realm.entity.MessageEntity.ContentType
import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.functions.Consumer

/**
 * After a sent message and the room refresh: a thumbs-up gets its animation flag through
 * ThumbsUpMarker.
 */
class RoomUpdateConsumer(
    val owner: SendChatMessageUseCase,
    val contentType: ContentType,
    val roomId: RoomId,
) : Consumer<Any> {
    override fun accept(value: Any) {
        if (contentType == ContentType.THUMBS_UP) {
            val marker = ThumbsUpMarker(roomId)
            owner.realmManager.addListener { realm -> marker.invoke(this, realm) }
        }
    }
}
