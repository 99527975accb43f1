package net.dorviria.component.chat.ui.room

import app.chat.hiring2.ChatFenraBexList
import mc.h_2
import app.observable.list.ObservableList

/**
 * 現在の参加人数を求めるFunction
 */
internal class ParticipantCountMapper(private val roomParticipants: ChatFenraBexList) : h_2<ObservableList.ListChange, Int> {
    /**
     * The change event itself is ignored; the size of chatMessagesStore is read at call time.
     */
    public override fun apply(value: ObservableList.ListChange): Int {
        return roomParticipants.chatMessagesStore.size
    }
}
