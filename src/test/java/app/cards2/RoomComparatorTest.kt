/*
 * Builds two in-memory conversation entities that differ only in their latest-post time and sorts
 * them with RoomComparator. Each room has one member of the ME source type whose joinedAt stands
 * for my last visit. The room whose post time is past that visit is the unread one.
 */
package app.cards2

import android.app.Application
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room list puts rooms with a post newer than my last visit first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomComparatorTest {

    /**
     * updatedAt holds the latest post time and the ME member's joinedAt holds the last visit;
     * every room gets the USER sender's raw value as score.
     */
    private fun room(id: Long, latestPostAt: Long, myLastVisit: Long) = ConversationEntity().apply {
        rowId = id
        updatedAt = latestPostAt
        score = MessageEntity.SenderType.USER.rawValue
        tags.add(MemberEntity().apply {
            setRouteKind(MemberEntity.SourceType.ME.getRawValue())
            joinedAt = myLastVisit
        })
    }

    @Test
    fun unreadRoomsSortFirst() {
        val read = room(1, latestPostAt = 50, myLastVisit = 100)
        val unread = room(2, latestPostAt = 200, myLastVisit = 100)
        val sorted = listOf(read, unread).sortedWith(RoomComparator())
        // Room 1 posted at 50, before the visit at 100, and room 2 posted at 200, after it, so
        // room 2 sorts ahead of room 1.
        assertEquals(listOf(2L, 1L), sorted.map { it.conversationId })
    }
}
