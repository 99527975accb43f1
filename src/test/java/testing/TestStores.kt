package testing

import android.os.Looper
import app.api.ApiBuilder
import app.api.ErrorHandler
import app.database.PlainOpenHelper
import app.database.SqlDatabase
import app.db.CardDao
import app.db.PersonRepository
import app.db.SQLitePerson
import app.realm.RealmDataStore
import app.realm.RealmKeyStore
import com.fasterxml.jackson.databind.ObjectMapper
import database.migrations.MigrationVersion
import keystore.AndroidKeyStoreProvider
import net.dorviria.domain.card.Card
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Shared test setup: the app's stores opened fresh, a local server behind the app's API builder, and stored cards. */

/** A fresh Realm store, opened the way the app opens it (its key store first). */
fun newRealmStore(): RealmDataStore {
    AndroidKeyStoreProvider.installIfMissing()
    RealmDataStore.cachedConfiguration = null
    val context = RuntimeEnvironment.getApplication()
    return RealmDataStore(context, RealmKeyStore(context))
}

/** A fresh SQLite database in the app's current schema. */
fun newDatabase() = PlainOpenHelper(RuntimeEnvironment.getApplication(), null, null, MigrationVersion.DB_VERSION)

/** Runs the work queued on the main looper (Realm writes, store updates). */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

fun ok(body: String): MockResponse = MockResponse().setResponseCode(200).setBody(body)

/** Runs [block] against a local server that gives [responses] in turn, and shuts it down after. */
fun withServer(vararg responses: MockResponse, block: (MockWebServer) -> Unit) {
    val server = MockWebServer()
    responses.forEach(server::enqueue)
    server.start()
    try {
        block(server)
    } finally {
        server.shutdown()
    }
}

/** The app's API builder for [api], pointed at this server; errors are left to the test's assertions. */
fun <T> MockWebServer.apiOf(api: Class<T>) = ApiBuilder(Retrofit.Builder().baseUrl(url("/")), api, object : ErrorHandler {
    override fun onError(error: Throwable) {}
})

/** A card as the server sends it: blank front fields and one creation date, unless [fields] give others. */
fun cardJson(cardId: Long, personId: Long, vararg fields: Pair<String, Any>): String {
    val card = linkedMapOf<String, Any>("id" to cardId, "object_person_id" to personId)
    for (name in CARD_TEXT_FIELDS) card["front_$name"] = ""
    card += listOf("entry_status" to 40, "created_at" to CREATED_AT, "updated_at" to CREATED_AT)
    card += fields
    return ObjectMapper().writeValueAsString(card)
}

/** Stores the person and its card as the card's kind (a friend's card unless said). */
fun SqlDatabase.insertCard(personId: Long, json: String, kind: SQLitePerson.PersonKind = SQLitePerson.PersonKind.Friend) {
    PersonRepository.upsertPerson(this, personId, kind, if (kind == SQLitePerson.PersonKind.Friend) CREATED_AT else null, null)
    val cardKind = if (kind == SQLitePerson.PersonKind.Friend) Card.CardKind.Friend else Card.CardKind.Profile
    CardDao.CardMapper.insertCardFromJson(compileStatement(INSERT_CARD), ObjectMapper().readTree(json), cardKind)
}

/** Hanako Sato's friend card, as several tests store it. */
fun hanakoCard(vararg fields: Pair<String, Any>) = cardJson(11, 22, "front_full_name" to "Hanako Sato",
    "front_full_name_reading" to "さとう はなこ", "front_email" to "hanako@example.com", "front_company_name" to "Dorviria",
    "front_company_name_reading" to "どるびりあ", "front_department" to "Sales", "front_title" to "Manager",
    "reentry_flag" to 0, "full_entry_flag" to 0, *fields)

const val CREATED_AT = "2024-03-01T10:00:00+0900"

private val CARD_TEXT_FIELDS = listOf("full_name", "full_name_reading", "email", "company_name", "company_name_reading",
    "department", "title", "postal_code", "address", "company_phone_number", "department_number", "direct_line_number",
    "company_fax_number", "mobile_phone_number", "url1")

private const val INSERT_CARD = "replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING," +
    "FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE," +
    "FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER," +
    "FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM," +
    "CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX," +
    "COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID," +
    "DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) " +
    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
