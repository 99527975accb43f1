/*
 * Opens a fresh Realm store and subscribes, through RealmQueryOnSubscribe, to the tag list of the
 * flagged entity. It then writes a conversation into that list inside a store listener and idles
 * the main looper. Afterwards the room must be found by id, and the subscription must have emitted
 * twice: the initial list and then the change that carries the new room.
 */
package net.dorviria.realm

import android.app.Application
import app.realm.RealmDataStore
import app.realm.RealmQueryOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmList
import io.realm.rx.CollectionChange
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleMainLooper
import testing.newRealmStore

/** The app's Realm store: a room saved into the visible-rooms list is found by id, and the list's listener fires. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmDataStoreTest {

    @Test
    fun savedRoomIsFoundAndVisibleListListenerFires() {
        val store = newRealmStore()

        // Subscribing before the write makes the first emission the initial list, which is why
        // exactly two values are expected below.
        val changes = Observable.create(
            RealmQueryOnSubscribe(store, { queries, realm -> queries.findFlaggedEntity(realm, true)!!.getTags() }, {}, {}),
        ).test()

        store.addListener { realm ->
            val room = realm.copyToRealm(ConversationEntity().apply { conversationId = 7L; updatedAt = 10L })
            // findFlaggedEntity and saveEntity resolve against the listener's receiver, so the
            // room lands in the same list the subscription watches.
            saveEntity(findFlaggedEntity(realm, true)!!, room)
        }
        idleMainLooper()

        val found = store.read { realm -> findRoomEntity(realm, RoomId(7L))?.conversationId }
        assertEquals(7L, found)
        changes.assertValueCount(2)
        @Suppress("UNCHECKED_CAST")
        val latest = changes.values().last() as CollectionChange<RealmList<*>>
        // One room in the list and a non-null changeset mark this as a change notice; Realm's
        // first emission carries a null changeset.
        assertEquals(1, latest.collection.size)
        assertNotNull(latest.changeset)
        changes.dispose()
    }
}
