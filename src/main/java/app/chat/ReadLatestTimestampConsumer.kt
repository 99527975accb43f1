/*
 * On subscription, reads the room's anchor timestamp through realmManager with FindAnchorTimestamp
 * and emits it as the Single's only value.
 */
package app.chat

import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class ReadLatestTimestampConsumer(
    val owner: LoadRoomMessagesUseCase,
    val roomId: RoomId,
    val loadOption: LoadRoomMessagesUseCase.LoadOption,
) : SingleOnSubscribe<Long> {
    override fun subscribe(emitter: SingleEmitter<Long>) {
        val findAnchor = FindAnchorTimestamp(roomId, loadOption)
        emitter.onSuccess(owner.realmManager.execute { findAnchor(this, it) })
    }
}
