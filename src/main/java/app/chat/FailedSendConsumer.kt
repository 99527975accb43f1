/*
 * Marks chat messages as failed after a send error: the pending local message rows in Realm get
 * the failed state, written through the owner's realmManager.addListener.
 */
package app.chat

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.datasource.realm.entity.MessageEntity.SendState

/**
 * When sending fails, the messages still in SENDING state are marked SEND_FAILED.
 */
class FailedSendConsumer(
    val owner: SendChatMessageUseCase,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Both checks must match: the messageId starts with SENDING/ and sortOrder equals
        // SENDING's raw value; all other rows keep their state.
        owner.realmManager.addListener { realm ->
            realm.where(MessageEntity::class.java).findAll()
                .filter { it.messageId.startsWith("SENDING/") && it.sortOrder == SendState.SENDING.rawValue }
                .forEach { it.sortOrder = SendState.SEND_FAILED.rawValue }
        }
    }
}
