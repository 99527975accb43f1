/*
 * Picks the timestamp that anchors a message load for a room. It returns 0, meaning no anchor,
 * when the room is not stored and for REFRESH and FORWARD loads.
 */
package app.chat

import io.realm.Realm

import net.dorviria.domain.chat.RoomId
import app.realm.RealmEntityStore

import kotlin.jvm.functions.Function2

class FindAnchorTimestamp(
    val roomId: RoomId,
    val loadOption: LoadRoomMessagesUseCase.LoadOption,
) : Function2<RealmEntityStore, Realm, Long> {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm): Long {
        val conversation = entityStore.findRoomEntity(realm, roomId)
        if (conversation == null) {
            return 0
        }
        return when (loadOption) {
            LoadRoomMessagesUseCase.LoadOption.REFRESH, LoadRoomMessagesUseCase.LoadOption.FORWARD -> 0
            // BACKWARD uses updatedAt of the first stored message whose id lacks the SENDING/
            // prefix, so pending local sends are skipped; e.g. [SENDING/a, m1 at 900] gives 900,
            // and an empty list gives 0.
            LoadRoomMessagesUseCase.LoadOption.BACKWARD -> conversation.skills.firstOrNull { !it.messageId.startsWith("SENDING/") }
                ?.updatedAt
                ?: 0
        }
    }
}
