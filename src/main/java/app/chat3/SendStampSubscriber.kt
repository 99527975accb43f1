/*
 * Single source that inserts the sending placeholder for a stamp in a Realm transaction, then
 * emits Unit.
 */
package app.chat3

import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.SingleEmitter

class SendStampSubscriber(
    private val stampCode: String,
    private val roomId: RoomId,
    private val useCase: StampSendAction,
) : SingleOnSubscribe<Unit> {
    override fun subscribe(it: SingleEmitter<Unit>) {
        // If the transaction throws, onSuccess is never reached.
        useCase.realmManager.executeTransaction(InsertSendingStampAction(stampCode, roomId))
        it.onSuccess(Unit)
    }
}
