/*
 * Inserts hanakoCard() for person 22 inside one write transaction of a fresh database. It then
 * loads that person through PersonRepository over the same helper and checks the kind, name and
 * company against the card.
 */
package app.db

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.hanakoCard
import testing.insertCard
import testing.newDatabase

/** A friend card stored in the app's schema is read back as a person through PersonRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonRepositoryTest {

    @Test
    fun savedFriendCardIsReadBackAsPerson() {
        val helper = newDatabase()
        helper.openWritable().runInTransaction { insertCard(22, hanakoCard()) }

        val person = PersonRepository(RuntimeEnvironment.getApplication(), helper).loadPerson(22, true)!!

        // A card inserted this way loads as the Friend person kind.
        assertEquals(SQLitePerson.PersonKind.Friend, person.personKind)
        assertEquals("Hanako Sato", person.firstCard.fullName)
        assertEquals("Dorviria", person.firstCard.companyName)
    }
}
