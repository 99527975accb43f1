/*
 * Picks an optional extra row for a conversation from its paging state and type. While paging is
 * INITIAL or HAS_NEXT it yields the shared BlankItem; once all pages are loaded, group and private
 * rooms get a RoomHeaderItem.
 */
package net.dorviria.component.chat.ui.room

import net.dorviria.datasource.realm.entity.ConversationEntity
import option.Option
import option.Options
import app.person.util.toRoomStatus
import app.person.util.toRoomType
import io.reactivex.rxjava3.functions.Function

internal object RoomToItemsMapper : Function<ConversationEntity, Option<ChatRoomItem>> {

    override fun apply(room: ConversationEntity): Option<ChatRoomItem> {
        // Options.ofNullable turns the null branches into an empty option, so UNKNOWN and
        // CORPORATION rooms produce no row.
        return Options.ofNullable(
            when (room.toRoomStatus()) {
                ConversationEntity.PagingState.INITIAL, ConversationEntity.PagingState.HAS_NEXT -> ChatRoomItem.BlankItem.INSTANCE
                ConversationEntity.PagingState.ALL_LOADED -> when (room.toRoomType()) {
                    ConversationEntity.ConversationType.UNKNOWN -> null
                    ConversationEntity.ConversationType.CORPORATION -> null
                    ConversationEntity.ConversationType.GROUP, ConversationEntity.ConversationType.PRIVATE -> ChatRoomItem.RoomHeaderItem(room)
                }
            }
        )
    }
}
