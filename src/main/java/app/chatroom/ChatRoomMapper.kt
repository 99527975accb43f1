/*
 * Stateless RxJava function for map operators that turns a conversation entity into its paging
 * state through the toRoomStatus extension.
 */
package app.chatroom

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.ConversationEntity.PagingState as RoomStatus
import app.person.util.toRoomStatus

object ChatRoomMapper : Function<ConversationEntity, RoomStatus> {
    override fun apply(c: ConversationEntity): RoomStatus {
        return c.toRoomStatus()
    }
}
