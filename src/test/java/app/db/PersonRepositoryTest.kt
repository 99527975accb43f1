package app.db

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.database.PlainOpenHelper
import com.fasterxml.jackson.databind.ObjectMapper
import database.migrations.MigrationVersion
import net.dorviria.domain.card.Card
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A friend card stored in the app's schema is read back as a person through PersonRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonRepositoryTest {

    @Test
    fun savedFriendCardIsReadBackAsPerson() {
        val context = RuntimeEnvironment.getApplication()
        val helper = PlainOpenHelper(context, null, null, MigrationVersion.DB_VERSION)
        val cardNode = ObjectMapper().readTree(
            """{"id":11,"object_person_id":22,"front_full_name":"Hanako Sato","front_full_name_reading":"さとう はなこ",
            "front_email":"hanako@example.com","front_company_name":"Dorviria","front_company_name_reading":"どるびりあ",
            "front_department":"Sales","front_title":"Manager","front_postal_code":"","front_address":"",
            "front_company_phone_number":"","front_department_number":"","front_direct_line_number":"",
            "front_company_fax_number":"","front_mobile_phone_number":"","front_url1":"","entry_status":40,
            "created_at":"2024-03-01T10:00:00+0900","updated_at":"2024-03-01T10:00:00+0900","reentry_flag":0,"full_entry_flag":0}"""
        )
        val db = helper.openWritable()
        db.runInTransaction {
            PersonRepository.upsertPerson(this, 22, SQLitePerson.PersonKind.Friend, "2024-03-01T10:00:00+0900", null)
            CardDao.CardMapper.insertCardFromJson(compileStatement(INSERT_CARD), cardNode, Card.CardKind.Friend)
        }

        val person = PersonRepository(context, helper).loadPerson(22, true)!!

        assertEquals(SQLitePerson.PersonKind.Friend, person.personKind)
        assertEquals("Hanako Sato", person.firstCard.fullName)
        assertEquals("Dorviria", person.firstCard.companyName)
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
