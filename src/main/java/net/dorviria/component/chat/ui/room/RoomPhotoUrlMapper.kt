/*
 * Maps each room entity to its thumbnail URL for the toolbar image stream.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.ConversationEntity

internal object RoomPhotoUrlMapper : Function<ConversationEntity, String> {
    override fun apply(t: ConversationEntity): String {
        return t.thumbnailUrl
    }
}
