/*
 * Parses a JSON tree holding a my_card node and passes it to CardSaveUseCase over a fresh
 * database. The use case's result is the stored card's id. The card is then read back through the
 * same CardDao as a Profile kind card, and its name and company are checked. Most contact fields
 * in the JSON are given as empty strings.
 */
package app.card

import android.app.Application
import app.db.CardDao
import app.db.PersonRepository
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.card.Card
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.newDatabase
import usecase.UseCaseExecutor

/** My own card from the server's "my_card" node is stored as my profile card in the local database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardSaveUseCaseTest {

    @Test
    fun myCardIsStored() {
        val context = RuntimeEnvironment.getApplication()
        val helper = newDatabase()
        val cardDao = CardDao(helper)
        // These values decide the asserts: id 31 becomes both the returned id and the lookup key,
        // and front_full_name and front_company_name become fullName and companyName.
        val json = ObjectMapper().readTree(
            """{"my_card":{"id":31,"person_id":5,"display_order":1,"front_full_name":"Taro Yamada",
            "front_full_name_reading":"やまだ たろう","front_email":"taro@example.com","front_company_name":"Dorviria",
            "front_company_name_reading":"どるびりあ","front_department":"Sales","front_title":"Manager",
            "front_postal_code":"","front_address":"","front_company_phone_number":"","front_department_number":"",
            "front_direct_line_number":"","front_company_fax_number":"","front_mobile_phone_number":"","front_url1":"",
            "entry_status":40,"created_at":"2024-03-01T10:00:00+0900","updated_at":"2024-03-01T10:00:00+0900",
            "job_status":"current_job","is_primary":1}}"""
        )

        // The use case takes the parsed node itself; blockingGet waits for the save and returns
        // the card id.
        val cardId = CardSaveUseCase(UseCaseExecutor(SingleBuffer()), cardDao, PersonRepository(context, helper), context)
            .singleFor(json).blockingGet()

        assertEquals(31L, cardId)
        // The card is looked up by the JSON's id and the Profile kind; the !! fails the test if no
        // such card was stored.
        val card = cardDao.findCard(31, Card.CardKind.Profile)!!
        assertEquals("Taro Yamada", card.fullName)
        assertEquals("Dorviria", card.companyName)
    }
}
