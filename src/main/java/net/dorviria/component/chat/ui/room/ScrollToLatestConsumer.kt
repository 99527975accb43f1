/*
 * Scrolls the message list to its last item on each emission, except in a corporation room when
 * the emitted value equals 1.
 */
package net.dorviria.component.chat.ui.room

import app.person.util.toRoomType
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.ConversationEntity.ConversationType

/**
 * 最新状態にスクロールさせるObserver
 */
internal class ScrollToLatestConsumer<T : Any>(private val p: ChatRoomPresenter, private val messagesAdapter: ChatRoomAdapter) : Consumer<T> {
    public override fun accept(value: T) {
        val isCurrentRoomUncorporation = p.roomStore.value.toRoomType() == ConversationType.CORPORATION
        // Example: in a corporation room a value of 1 skips the scroll while a value of 2 scrolls,
        // and any other room type always scrolls.
        if (!isCurrentRoomUncorporation || isCurrentRoomUncorporation && value != 1) {
            p.recyclerView.scrollToPosition(messagesAdapter.items.size - 1)
        }
    }
}
