/*
 * Writes profiles for persons 5 and 6 into a fresh Realm store, deletes person 5 through
 * RealmPersonDeleter and reads every profile back. Writes and the deletion run as queued work, so
 * the main looper is idled after each before reading. Only id 6 may remain.
 */
package net.dorviria.realm

import android.app.Application
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import person.RealmPersonDeleter
import testing.idleMainLooper
import testing.newRealmStore

/** Removing a person from the local store: the deleter's queued task drops that person's profiles only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmPersonDeleterTest {

    @Test
    fun deleteByPersonIdRemovesOnlyThatPersonsProfiles() {
        val store = newRealmStore()
        store.addListener { realm ->
            realm.copyToRealm(PersonProfile().apply { personIdRaw = 5L })
            realm.copyToRealm(PersonProfile().apply { personIdRaw = 6L })
        }
        idleMainLooper()

        RealmPersonDeleter(store).deleteByPersonId(PersonId(5L))
        // Without this idle, the deleter's queued task would not yet have run and both profiles
        // would still be read.
        idleMainLooper()

        // Reads all profiles rather than checking id 6 alone, so both a wrongly removed row and a
        // surviving row show up in the list.
        val left = store.read { realm -> realm.where(PersonProfile::class.java).findAll().map { it.personIdRaw } }
        assertEquals(listOf(6L), left)
    }
}
