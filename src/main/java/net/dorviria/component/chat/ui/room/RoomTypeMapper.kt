/*
 * Maps a room entity to the placeholder drawable id for its room type, used as the toolbar icon.
 */
package net.dorviria.component.chat.ui.room

import net.dorviria.datasource.realm.entity.ConversationEntity
import app.onair.roomimage.getPlaceholderResId
import app.person.util.toRoomType
import io.reactivex.rxjava3.functions.Function

internal object RoomTypeMapper : Function<ConversationEntity, Int> {
    override fun apply(t: ConversationEntity): Int {
        return t.toRoomType().getPlaceholderResId()
    }
}
