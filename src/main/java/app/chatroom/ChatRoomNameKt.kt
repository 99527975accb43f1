/*
 * Builds the display strings for chat members and conversations. roomDisplayName picks a strategy
 * by room type: private and corporation rooms use contactDisplayName on the member from
 * getSelfVisitor, while group rooms build a group title. Both functions throw
 * IllegalStateException when the data needed for their branch is missing.
 */
package app.chatroom

import android.content.Context
import app.person.util.getContactStatus
import app.person.util.getContactType
import app.person.util.getSelfVisitor
import app.person.util.isMe
import app.person.util.toRoomType
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.ConversationEntity.ConversationType
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MemberEntity.MembershipStatus
import net.dorviria.datasource.realm.entity.MemberEntity.SourceType

/**
 * Chooses by contact type first, then by membership status. A ME or USER member without a person,
 * or a SCOUT without a scout, throws. RESIGNED and UNKNOWN members get the no-name string.
 */
public fun MemberEntity.contactDisplayName(context: Context): String {
    return when (getContactType()) {
        SourceType.ME, SourceType.USER -> when (getContactStatus()) {
            MembershipStatus.LEFT, MembershipStatus.ACTIVE, MembershipStatus.BEFORE_JOIN ->
                person?.fullName ?: throw IllegalStateException()

            MembershipStatus.RESIGNED -> context.getString(R.string.v8_activity_chat_room_no_name)
        }

        SourceType.SCOUT -> scout?.name ?: throw IllegalStateException()

        SourceType.UNKNOWN -> context.getString(R.string.v8_activity_chat_room_no_name)
    }
}

public fun ConversationEntity.roomDisplayName(context: Context): String {
    return when (toRoomType()) {
        // An UNKNOWN room type throws instead of falling back to a default name.
        ConversationType.UNKNOWN -> throw IllegalStateException()

        ConversationType.PRIVATE, ConversationType.CORPORATION ->
            getSelfVisitor().contactDisplayName(context)

        ConversationType.GROUP -> {
            // A non-empty username always wins. For example, with an empty username and three
            // tags, one of them isMe, the result is the other two full names joined by the
            // separator.
            if (username.length > 0) {
                username
            } else if (tagList.size == 1) {
                context.getString(R.string.v8_activity_chat_room_alone)
            } else {
                // Join the names of every member except the current user
                tagList.filter { !it.isMe }
                    .map { it.person }
                    .filterNotNull()
                    .map { it.fullName }
                    .joinToString(context.getString(R.string.v8_activity_chat_room_name_separator))
            }
        }
    }
}
