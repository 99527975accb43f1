/*
 * Given how many items were just added, scrolls smoothly to the last item only when the user was
 * already at the old end of the list.
 */
package net.dorviria.component.chat.ui.room

import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.functions.Consumer

/**
 * 差分件数を元にしてスクロール箇所を変更する.
 *
 * @param presenter ChatRoomPresenter
 * @param adapter ChatRoomAdapter
 */
internal class ScrollToBottomConsumer(
    private val presenter: ChatRoomPresenter,
    private val adapter: ChatRoomAdapter
) : Consumer<Int> {

    override fun accept(diff: Int) {
        // Example: 20 items after adding 3 means the old last index is 16; if position 16 or later
        // is visible, scroll to 19. Requires a LinearLayoutManager.
        if ((presenter.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= adapter.items.size - diff - 1) {
            presenter.recyclerView.smoothScrollToPosition(adapter.items.size - 1)
        }
    }
}
