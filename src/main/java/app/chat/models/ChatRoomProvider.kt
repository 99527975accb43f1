/*
 * Single-method contract that returns room visitor search results for a room id.
 */
package app.chat.models

import lz.RoomVisitorsSearchResults
import net.dorviria.domain.chat.RoomId

interface ChatRoomProvider {
    fun observeRoom(roomId: RoomId): RoomVisitorsSearchResults
}
