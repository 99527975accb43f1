package app.chat3

import io.realm.Realm
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId

/**
 * Stores the room's unsent input text (the inputText column, partnerServiceId in the entity).
 * A room that is not stored yet is left alone.
 */
fun Realm.saveInputText(roomId: RoomId, inputText: String) {
    executeTransaction { realm ->
        realm.where(ConversationEntity::class.java)
            .equalTo("id", roomId.value)
            .findFirst()
            ?.partnerServiceId = inputText
    }
}
