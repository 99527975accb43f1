/*
 * Maps a first-loading flag to an optional empty-room row. The row appears only when no messages
 * are stored and firstLoading is false, so nothing shows during the first load.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Function
import option.NoneOption
import option.Option
import option.SomeOption

internal class EmptyStateMapper(
    private val adapter: ChatRoomAdapter
) : Function<Boolean, Option<ChatRoomItem>> {

    override fun apply(firstLoading: Boolean): Option<ChatRoomItem> {
        return when {
            adapter.chatMessagesAndPreviewStore.chatMessagesStore.size == 0 && !firstLoading -> SomeOption(ChatRoomItem.EmptyRoomItem(adapter.roomStore.value))
            else -> NoneOption
        }
    }
}
