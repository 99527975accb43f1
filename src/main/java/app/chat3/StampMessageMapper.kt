/*
 * Links ChatMessageSender's text send to its stamp send. The Unit from the text step is dropped,
 * and sendStamp is called with the captured stamp code and room.
 */
package app.chat3

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId

internal class StampMessageMapper(
    private val owner: ChatMessageSender,
    private val roomId: RoomId,
    private val stampCode: String,
) : Function<Unit, SingleSource<out Any>> {
    override fun apply(t: Unit): SingleSource<out Any> {
        return owner.sendChatStampUseCase.sendStamp(stampCode, roomId)
    }
}
