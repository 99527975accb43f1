/*
 * Ignores the list change it receives and maps it to the size of chatMessagesStore on the given
 * list, read at the moment of each change.
 */
package net.dorviria.component.chat.ui.room

import app.chat.hiring2.ChatFenraBexList
import io.reactivex.rxjava3.functions.Function
import app.observable.list.ObservableList

/**
 * 現在の参加人数を求めるFunction
 */
internal class ParticipantCountMapper(private val roomParticipants: ChatFenraBexList) : Function<ObservableList.ListChange, Int> {
    public override fun apply(value: ObservableList.ListChange): Int {
        return roomParticipants.chatMessagesStore.size
    }
}
