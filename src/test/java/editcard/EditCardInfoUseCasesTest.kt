/*
 * Both use cases share one executor and one BehaviorStore draft that starts as NoneOption.
 * CardEditRepository loads card 11 from a fresh database holding hanakoCard for person 22 with an
 * extra company phone number, and the draft receives that card. CareerDateFromUseCase then writes
 * a start date into the same draft, so the final draft shows both the card's company and the
 * picked date.
 */
package editcard

import android.app.Application
import app.db.CardDao
import career.model.ProfileScope
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import observable.store.BehaviorStore
import observable.store.SingleBuffer
import option.NoneOption
import option.Option
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.hanakoCard
import testing.insertCard
import testing.newDatabase
import usecase.UseCaseExecutor

/** The card edit screen's draft: a stored card is loaded into it, and a picked start date is written into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCardInfoUseCasesTest {

    @Test
    fun storedCardBecomesTheDraftAndTakesTheStartDate() {
        val helper = newDatabase()
        helper.openWritable().runInTransaction { insertCard(22, hanakoCard("front_company_phone_number" to "03-1111-2222")) }
        val executor = UseCaseExecutor(SingleBuffer())
        val draft = BehaviorStore<Option<EditingCardInfo>>(NoneOption)

        val loaded = CardEditRepository(executor, CardDao(helper), draft).singleFor(CardId(11), ProfileScope.FRIEND).blockingGet()
        CareerDateFromUseCase(executor, draft).singleFor(CareerDate(2020, 4, 1)).blockingGet()

        assertEquals("Hanako Sato", loaded.name)
        assertEquals("03-1111-2222", loaded.companyPhoneNumber.number)
        // getOrThrow fails the test here if the draft is still empty.
        val edited = draft.value.getOrThrow()
        assertEquals("Dorviria", edited.companyName)
        assertEquals(2020, edited.dateFrom.year)
        assertEquals(4, edited.dateFrom.month)
    }
}
