package app.chat3

import jc.t_2
import net.dorviria.domain.chat.RoomId
import wc.a_2

class SendStampSubscriber(
    private val stampCode: String,
    private val roomId: RoomId,
    private val useCase: StampSendAction,
) : t_2<Unit> {
    override fun a(it: a_2.a_3<Unit>) {
        // Writes a local sending placeholder before emitting, so it exists when the next step
        // runs.
        useCase.realmManager.execute(InsertSendingStampAction(stampCode, roomId))
        it.b(Unit)
    }
}
