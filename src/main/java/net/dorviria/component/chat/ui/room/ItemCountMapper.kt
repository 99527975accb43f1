package net.dorviria.component.chat.ui.room

import app.chat.hiring2.ChatFenraBexList
import app.observable.list.ObservableList

internal class ItemCountMapper(
    private val adapter: ChatFenraBexList
) : mc.h_2<ObservableList.ListChange, Int> {

    /**
     * The change itself is ignored; only the current message count is emitted.
     */
    override fun apply(t: ObservableList.ListChange): Int = adapter.chatMessagesStore.size
}
