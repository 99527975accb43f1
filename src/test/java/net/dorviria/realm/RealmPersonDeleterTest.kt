package net.dorviria.realm

import android.app.Application
import android.os.Looper
import app.realm.RealmDataStore
import app.realm.RealmKeyStore
import keystore.AndroidKeyStoreProvider
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import person.RealmPersonDeleter

/** Removing a person from the local store: the deleter's queued task drops that person's profiles only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmPersonDeleterTest {

    @Test
    fun deleteByPersonIdRemovesOnlyThatPersonsProfiles() {
        AndroidKeyStoreProvider.installIfMissing()
        RealmDataStore.cachedConfiguration = null
        val context = RuntimeEnvironment.getApplication()
        val store = RealmDataStore(context, RealmKeyStore(context))
        store.addListener { realm ->
            realm.copyToRealm(PersonProfile().apply { personIdRaw = 5L })
            realm.copyToRealm(PersonProfile().apply { personIdRaw = 6L })
        }
        shadowOf(Looper.getMainLooper()).idle()

        RealmPersonDeleter(store).deleteByPersonId(PersonId(5L))
        shadowOf(Looper.getMainLooper()).idle()

        val left = store.read { realm -> realm.where(PersonProfile::class.java).findAll().map { it.personIdRaw } }
        assertEquals(listOf(6L), left)
    }
}
