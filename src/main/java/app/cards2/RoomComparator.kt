/*
 * Orders conversations so that those newer than the last visit, whose score is not the
 * linked-message sender type, come before the rest; SortedRoomList sorts with it.
 */
package app.cards2

import java.util.Comparator
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import app.person.util.isNewerThanLastVisitor

class RoomComparator : Comparator<ConversationEntity> {

    // Rooms that pass the check sort before all others.
    override fun compare(o1: ConversationEntity, o2: ConversationEntity): Int {
        val o1Score =
            if (o1.isNewerThanLastVisitor() &&
                MessageEntity.SenderType.fromRawValue(o1.score) != MessageEntity.SenderType.LINKED_MESSAGE
            ) {
                1
            } else 0
        val o2Score =
            if (o2.isNewerThanLastVisitor() &&
                MessageEntity.SenderType.fromRawValue(o2.score) != MessageEntity.SenderType.LINKED_MESSAGE
            ) {
                1
            } else 0

        // xor flips the scores so that qualifying rooms get 0 and others get 1. E.g. a qualifying
        // o1 against a non-qualifying o2 gives compareValues(0, 1) < 0, so o1 comes first. Two
        // rooms in the same group compare equal.
        return compareValues(o1Score.xor(1), o2Score.xor(1))
    }
}
