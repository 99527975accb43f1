package app.cards2

import android.app.Application
import net.dorviria.datasource.realm.entity.ConversationEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleMainLooper
import testing.newRealmStore

/** The chat inbox store lists the rooms of the visible-rooms list, not those of the hidden one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortedRoomListTest {

    @Test
    fun inboxListsVisibleRoomsOnly() {
        val store = newRealmStore()
        val inbox = SortedRoomList(store)
        val changes = inbox.observeChanges().test()

        store.addListener { realm ->
            val shown = realm.copyToRealm(ConversationEntity().apply { conversationId = 7L; updatedAt = 10L; version = 1 })
            val hidden = realm.copyToRealm(ConversationEntity().apply { conversationId = 8L; updatedAt = 20L; version = 1 })
            saveEntity(findFlaggedEntity(realm, true)!!, shown)
            saveEntity(findFlaggedEntity(realm, false)!!, hidden)
        }
        idleMainLooper()

        // Other tests may leave rooms in the same store, so only these two rooms are checked.
        val ids = (0 until inbox.size).map { inbox[it] }
            .filterIsInstance<RoomState.RoomEntityState>().map { it.room.conversationId }
        assertTrue(7L in ids)
        assertFalse(8L in ids)
        changes.dispose()
    }
}
