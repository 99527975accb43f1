/*
 * Turns each list change into the current message count, ignoring the change's contents and
 * reading the size at the moment of mapping.
 */
package net.dorviria.component.chat.ui.room

import app.chat.hiring2.ChatFenraBexList
import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

internal class ItemCountMapper(
    private val adapter: ChatFenraBexList
) : Function<ObservableList.ListChange, Int> {

    override fun apply(t: ObservableList.ListChange): Int = adapter.chatMessagesStore.size
}
