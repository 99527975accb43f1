package app.cards2

import net.dorviria.domain.chat.RoomId

/**
 * Titles are stored per RoomId; clearTitle removes the title of one room.
 */
interface RoomTitleStore {

    fun setTitle(title: String, roomId: RoomId)

    fun getTitle(roomId: RoomId): jc.f<String>

    fun clearTitle(roomId: RoomId)
}
