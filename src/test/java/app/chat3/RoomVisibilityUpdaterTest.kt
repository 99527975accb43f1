/*
 * Sets up the two tag lists in a fresh Realm store, ID_VISIBLE and ID_INVISIBLE, with room 7 alone
 * in the invisible one. It then hands RoomVisibilityUpdater to the store as a listener. The main
 * looper is drained after each listener so that write has run before the next step. Both lists are
 * then found again by name and read.
 */
package app.chat3

import android.app.Application
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.TagEntity
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleMainLooper
import testing.newRealmStore

/** Showing a hidden chat room: the room leaves the invisible list and joins the visible one, marked active. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomVisibilityUpdaterTest {

    @Test
    fun showingARoomMovesItToTheVisibleList() {
        val store = newRealmStore()
        // Each list is found or created and then has its contents replaced, so the start state is
        // the same even if the store already holds these tags.
        store.addListener { realm ->
            val visible = findFlaggedEntity(realm, true)
                ?: realm.copyToRealm(TagEntity().apply { setName("ID_VISIBLE") })
            val hidden = findFlaggedEntity(realm, false)
                ?: realm.copyToRealm(TagEntity().apply { setName("ID_INVISIBLE") })
            visible.setTags(RealmList())
            hidden.setTags(RealmList(realm.copyToRealm(ConversationEntity().apply { rowId = 7L })))
        }
        idleMainLooper()

        // Room 7 with true asks for it to be shown.
        store.addListener(RoomVisibilityUpdater(RoomId(7L), true))
        idleMainLooper()

        val lists = store.read { realm ->
            val visible = realm.where(TagEntity::class.java).equalTo("name", "ID_VISIBLE").findFirst()!!
            val hidden = realm.where(TagEntity::class.java).equalTo("name", "ID_INVISIBLE").findFirst()!!
            // The Triple gathers the visible ids, the hidden ids, and whether every visible room
            // is active.
            Triple(visible.getTags().map { it.rowId }, hidden.getTags().map { it.rowId }, visible.getTags().all { it.active })
        }
        // Expected result: 7 alone in the visible list, nothing left hidden, and the moved room
        // marked active.
        assertEquals(Triple(listOf(7L), emptyList<Long>(), true), lists)
    }
}
