/*
 * Creates a new RoomVisitorsSearchResults on every observeRoom call and passes itself so the
 * results can reach the LiveRealm.
 */
package lz

import net.dorviria.domain.chat.RoomId
import app.realm.LiveRealm
import app.chat.models.ChatRoomProvider

class RoomVisitorsStoreProvider(val realmManager: LiveRealm) : ChatRoomProvider {
    override fun observeRoom(roomId: RoomId): RoomVisitorsSearchResults {
        return RoomVisitorsSearchResults(this, roomId)
    }
}
