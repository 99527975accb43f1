package app.background

import android.app.Application
import app.api.ApiBuilder
import app.api.ErrorHandler
import app.api.PeopleApi
import app.card.view.FriendCardSaver
import app.database.PlainOpenHelper
import app.db.CardDao
import app.db.ImageMemoRepository
import app.db.LabellingDao
import app.db.MemoRepository
import app.db.PersonRepository
import database.migrations.MigrationVersion
import observable.store.SingleBuffer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import usecase.UseCaseExecutor

/** A friend card fetched from the API is stored in the local database and read back as the person. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendCardLoaderTest {

    @Test
    fun fetchedFriendCardIsStored() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200).setBody(
            """{"friend_card":{"id":11,"object_person_id":22,"front_full_name":"Hanako Sato","front_full_name_reading":"さとう はなこ",
            "front_email":"hanako@example.com","front_company_name":"Dorviria","front_company_name_reading":"どるびりあ",
            "front_department":"Sales","front_title":"Manager","front_postal_code":"","front_address":"",
            "front_company_phone_number":"","front_department_number":"","front_direct_line_number":"",
            "front_company_fax_number":"","front_mobile_phone_number":"","front_url1":"","entry_status":40,
            "created_at":"2024-03-01T10:00:00+0900","updated_at":"2024-03-01T10:00:00+0900","reentry_flag":0,"full_entry_flag":0}}"""))
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val helper = PlainOpenHelper(context, null, null, MigrationVersion.DB_VERSION)
            val persons = PersonRepository(context, helper)
            val saver = FriendCardSaver(CardDao(helper), persons, MemoRepository(helper), ImageMemoRepository(helper), LabellingDao(helper))
            val errors = object : ErrorHandler {
                override fun onError(error: Throwable) {}
            }
            val api = ApiBuilder(Retrofit.Builder().baseUrl(server.url("/")), PeopleApi::class.java, errors)

            val cardId = FriendCardLoader(UseCaseExecutor(SingleBuffer()), api, saver).loadFriendCard(22).blockingGet()

            assertEquals(11L, cardId.value)
            assertEquals("/people/22/friend_card.json", server.takeRequest().path)
            val person = persons.loadPerson(22, true)!!
            assertEquals("Hanako Sato", person.firstCard.fullName)
            assertEquals("Dorviria", person.firstCard.companyName)
        } finally {
            server.shutdown()
        }
    }
}
