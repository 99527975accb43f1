package editcard

import android.app.Application
import app.database.PlainOpenHelper
import app.db.CardDao
import app.db.PersonRepository
import app.db.SQLitePerson
import career.model.ProfileScope
import com.fasterxml.jackson.databind.ObjectMapper
import database.migrations.MigrationVersion
import net.dorviria.domain.card.Card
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecase.UseCaseExecutor

/** The card edit screen's draft: a stored card is loaded into it, and a picked start date is written into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCardInfoUseCasesTest {

    @Test
    fun storedCardBecomesTheDraftAndTakesTheStartDate() {
        val context = RuntimeEnvironment.getApplication()
        val helper = PlainOpenHelper(context, null, null, MigrationVersion.DB_VERSION)
        val cardNode = ObjectMapper().readTree(
            """{"id":11,"object_person_id":22,"front_full_name":"Hanako Sato","front_full_name_reading":"さとう はなこ",
            "front_email":"hanako@example.com","front_company_name":"Dorviria","front_company_name_reading":"どるびりあ",
            "front_department":"Sales","front_title":"Manager","front_postal_code":"","front_address":"",
            "front_company_phone_number":"03-1111-2222","front_department_number":"","front_direct_line_number":"",
            "front_company_fax_number":"","front_mobile_phone_number":"","front_url1":"","entry_status":40,
            "created_at":"2024-03-01T10:00:00+0900","updated_at":"2024-03-01T10:00:00+0900","reentry_flag":0,"full_entry_flag":0}"""
        )
        helper.openWritable().runInTransaction {
            PersonRepository.upsertPerson(this, 22, SQLitePerson.PersonKind.Friend, "2024-03-01T10:00:00+0900", null)
            CardDao.CardMapper.insertCardFromJson(compileStatement(INSERT_CARD), cardNode, Card.CardKind.Friend)
        }
        val executor = UseCaseExecutor(SingleBuffer())
        val draft = BehaviorStore<Option<EditingCardInfo>>(NoneOption)

        val loaded = CardEditRepository(executor, CardDao(helper), draft).singleFor(CardId(11), ProfileScope.FRIEND).blockingGet()
        CareerDateFromUseCase(executor, draft).singleFor(CareerDate(2020, 4, 1)).blockingGet()

        assertEquals("Hanako Sato", loaded.name)
        assertEquals("03-1111-2222", loaded.companyPhoneNumber.number)
        val edited = draft.value.getOrThrow()
        assertEquals("Dorviria", edited.companyName)
        assertEquals(2020, edited.dateFrom.year)
        assertEquals(4, edited.dateFrom.month)
    }

    private companion object {
        const val INSERT_CARD = "replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING," +
            "FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE," +
            "FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER," +
            "FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM," +
            "CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX," +
            "COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID," +
            "DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) " +
            "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
    }
}
