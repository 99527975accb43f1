package app.search2

import android.app.Application
import app.database.PlainOpenHelper
import app.db.CardDao
import app.db.PersonRepository
import app.db.SQLitePerson
import com.fasterxml.jackson.databind.ObjectMapper
import database.migrations.MigrationVersion
import net.dorviria.domain.card.Card
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search tab's company count: distinct companies of the stored contacts' cards, less my own company. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyCountStoreTest {

    @Test
    fun countsDistinctCompaniesOtherThanMine() {
        val context = RuntimeEnvironment.getApplication()
        val helper = PlainOpenHelper(context, null, null, MigrationVersion.DB_VERSION)
        val mapper = ObjectMapper()
        val db = helper.openWritable()
        db.runInTransaction {
            PersonRepository.upsertPerson(this, 1, SQLitePerson.PersonKind.Profile, null, null)
            CardDao.CardMapper.insertCardFromJson(compileStatement(INSERT_CARD),
                mapper.readTree(card(100, 1, "C-MINE") + ""","person_id":1,"display_order":1,"job_status":"current_job","is_primary":1}"""),
                Card.CardKind.Profile)
            // Friends at two other companies (one of them twice) and one at my own company.
            for ((cardId, personId, companyId) in listOf(Triple(11L, 21L, "C-A"), Triple(12L, 22L, "C-A"),
                    Triple(13L, 23L, "C-B"), Triple(14L, 24L, "C-MINE"))) {
                PersonRepository.upsertPerson(this, personId, SQLitePerson.PersonKind.Friend, "2024-03-01T10:00:00+0900", null)
                CardDao.CardMapper.insertCardFromJson(compileStatement(INSERT_CARD),
                    mapper.readTree(card(cardId, personId, companyId) + ""","reentry_flag":0,"full_entry_flag":0}"""),
                    Card.CardKind.Friend)
            }
        }

        val store = CompanyCountStore(PersonRepository(context, helper))

        assertEquals(2, store.value)
    }

    private fun card(cardId: Long, personId: Long, companyId: String) =
        """{"id":$cardId,"object_person_id":$personId,"front_full_name":"N$cardId","front_full_name_reading":"",
        "front_email":"","front_company_name":"$companyId","front_company_name_reading":"","front_department":"",
        "front_title":"","front_postal_code":"","front_address":"","front_company_phone_number":"",
        "front_department_number":"","front_direct_line_number":"","front_company_fax_number":"",
        "front_mobile_phone_number":"","front_url1":"","entry_status":40,"created_at":"2024-03-01T10:00:00+0900",
        "updated_at":"2024-03-01T10:00:00+0900","company_id":"$companyId""""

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
