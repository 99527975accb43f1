/*
 * Consumes every list change by redrawing the whole adapter, without using what the change
 * describes.
 */
package app.chatroom

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.chat.ui.room.ChatRoomAdapter
import app.observable.list.ObservableList

class ChatRoomNotifier(val adapter: ChatRoomAdapter) : Consumer<ObservableList.ListChange> {

    override fun accept(t: ObservableList.ListChange) {
        adapter.notifyDataSetChanged()
    }
}
