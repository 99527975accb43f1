/*
 * Installs the key store provider before building the component, seeds person 22 as a Friend
 * inside a transaction, writes the date through the component's person detail repository, and
 * reads the PERSONS row back with raw SQL.
 */
package app.injection3

import android.app.Application
import app.db.PersonRepository
import app.db.SQLitePerson
import keystore.AndroidKeyStoreProvider
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** The person detail screens change a contact's exchange date through the component's person writer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentPersonDetailWriterTest {

    @Test
    fun exchangeDateIsStoredForThePerson() {
        AndroidKeyStoreProvider.installIfMissing()
        val component = testAppComponent(RuntimeEnvironment.getApplication())
        val db = component.databaseOpenerProvider.get().openWritable()
        db.runInTransaction {
            PersonRepository.upsertPerson(this, 22, SQLitePerson.PersonKind.Friend, "2024-03-01T10:00:00+0900", null)
        }

        // The deprecated java.util.Date constructor counts years from 1900 and months from zero,
        // so Date(119, 6, 15) is 15 July 2019, stored as 2019 × 100 + 7 = 201907.
        AppComponent.createPersonDetailRepository(component).updateExchangeDate(PersonId(22), Date(119, 6, 15))

        db.rawQuery("select NUMERICAL_EXCHANGE_TIMESTAMP from PERSONS where PERSON_ID = 22", null).use { cursor ->
            cursor.moveToFirst()
            assertEquals(201907L, cursor.getLong(0))
        }
    }
}
