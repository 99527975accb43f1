/*
 * Contract for setting a room's title, observing it as a Flowable, and clearing it.
 */
package app.cards2

import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.chat.RoomId

interface RoomTitleStore {

    fun setTitle(title: String, roomId: RoomId)

    fun getTitle(roomId: RoomId): Flowable<String>

    fun clearTitle(roomId: RoomId)
}
