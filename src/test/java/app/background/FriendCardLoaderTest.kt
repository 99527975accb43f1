/*
 * Wires a friend-card load end to end. A local server answers with one friend_card, and
 * FriendCardLoader fetches it through PeopleApi and hands it to a FriendCardSaver built over a
 * fresh database. PersonRepository then reads the stored person from that same database helper.
 * The read can only see the write because the saver and the repository share that helper.
 */
package app.background

import android.app.Application
import app.api.PeopleApi
import app.card.view.FriendCardSaver
import app.db.CardDao
import app.db.ImageMemoRepository
import app.db.LabellingDao
import app.db.MemoRepository
import app.db.PersonRepository
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.apiOf
import testing.hanakoCard
import testing.newDatabase
import testing.ok
import testing.withServer
import usecase.UseCaseExecutor

/** A friend card fetched from the API is stored in the local database and read back as the person. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendCardLoaderTest {

    @Test
    fun fetchedFriendCardIsStored() {
        // hanakoCard() supplies the card JSON; the card id 11, name and company asserted below all
        // come from it.
        withServer(ok("""{"friend_card":${hanakoCard()}}""")) { server ->
            val context = RuntimeEnvironment.getApplication()
            val helper = newDatabase()
            val persons = PersonRepository(context, helper)
            val saver = FriendCardSaver(CardDao(helper), persons, MemoRepository(helper), ImageMemoRepository(helper), LabellingDao(helper))
            val api = server.apiOf(PeopleApi::class.java)

            // Person id 22 sets both the request path and the person read back; the single wraps
            // the stored card's id.
            val cardId = FriendCardLoader(UseCaseExecutor(SingleBuffer()), api, saver).loadFriendCard(22).blockingGet()

            assertEquals(11L, cardId.value)
            assertEquals("/people/22/friend_card.json", server.takeRequest().path)
            // The !! fails the test if nothing was stored for person 22.
            val person = persons.loadPerson(22, true)!!
            assertEquals("Hanako Sato", person.firstCard.fullName)
            assertEquals("Dorviria", person.firstCard.companyName)
        }
    }
}
