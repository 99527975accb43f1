/*
 * Room states with fixed codes 1, 2 and 3; only RoomEntityState carries a conversation.
 */
package app.cards2

import net.dorviria.datasource.realm.entity.ConversationEntity

abstract class RoomState(val code: Int) {

    object NoRoomState : RoomState(3)

    object OtherRoomState : RoomState(2)

    class RoomEntityState(val room: ConversationEntity) : RoomState(1)
}
