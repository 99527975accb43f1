// Stand-in for the app's own backend API (sign-in, registration, logout, my profile, the full sync's downloads, premium status): a local MockWebServer answering from in-memory state.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Starts with the users, cards, people and companies of [seedFile] and keeps everything the app
 * sends in memory. [start] points the app at it through the `app.api.endpoint` system property,
 * which AndroidEnvironmentConfigurationFactory reads.
 */
class BackendStandIn(seedFile: File = findSeedFile()) {

    class User(
        val eightUserId: Long,
        val personId: Long,
        var mail: String,
        var password: String,
        val language: String,
        val otpKind: String?,
        val otpCode: String?,
        val profile: ObjectNode,
        val cards: MutableList<ObjectNode>,
        var premium: Boolean = false,
        var locked: Boolean = false,
        val deviceCodes: MutableSet<String> = mutableSetOf(),
        val contacts: MutableList<Long> = mutableListOf(),
        var applicationId: String? = null,
        /** A quick registration's account (temporary_use) until the user registers a login mail address and password. */
        var temporary: Boolean = false,
    )

    private class Grant(val user: User, val accessToken: String, val refreshToken: String)

    /** A signed-in request as the area route files (the Routes files beside this one) see it. */
    class Call(val user: User, val method: String, val path: String, val form: Map<String, String>, val body: String, val request: RecordedRequest, val raw: ByteArray) {
        val key get() = "$method $path"
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    }

    /** Each area's routes: the answer, or null when the request is not theirs. */
    private val areaRoutes: List<(Call) -> MockResponse?> = listOf(
        this::syncRoutes, this::accountRoutes, this::contactsRoutes,
        this::personRoutes, this::cardRoutes, this::postsRoutes, this::myPageRoutes, this::eventsRoutes, this::adsRoutes,
    )

    internal val mapper = ObjectMapper()
    private val users = mutableListOf<User>()
    private val grants = mutableListOf<Grant>()
    /** Download reservations of the full sync, by reservation code. */
    private val reservations = mutableMapOf<String, User>()
    val people = mutableMapOf<Long, ObjectNode>()
    val companies = mutableMapOf<Long, ObjectNode>()
    internal var nextId = 1L
    /** The clock of the times that the stand-in writes (a test may fix it). */
    var clock: java.time.Clock = java.time.Clock.systemDefaultZone()
    private val server = MockWebServer()
    private val answering = java.util.concurrent.atomic.AtomicInteger()

    init {
        val seed = mapper.readTree(seedFile)
        seed["users"].forEach { u ->
            users += User(
                eightUserId = u["eight_user_id"].asLong(),
                personId = u["person_id"].asLong(),
                mail = u["mail"].asText(),
                password = u["password"].asText(),
                language = u["language"]?.asText() ?: "ja",
                otpKind = u["otp"]?.get("kind")?.asText(),
                otpCode = u["otp"]?.get("code")?.asText(),
                profile = u["profile"].deepCopy(),
                cards = u["cards"]?.map { it.deepCopy<ObjectNode>() }?.toMutableList() ?: mutableListOf(),
                locked = u["locked"]?.asBoolean() ?: false,
                contacts = u["contacts"]?.map { it.asLong() }?.toMutableList() ?: mutableListOf(),
            )
        }
        seed["people"]?.forEach { people[it["person_id"].asLong()] = it.deepCopy() }
        seed["companies"]?.forEach { companies[it["company_id"].asLong()] = it.deepCopy() }
        val ids = users.flatMap { listOf(it.eightUserId, it.personId) + it.cards.map { c -> c["card_id"].asLong() } } +
            people.keys + people.values.mapNotNull { it["card_id"]?.asLong() } + companies.keys
        nextId = (ids.maxOrNull() ?: 0L) + 1
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                answering.incrementAndGet()
                try { return synchronized(this@BackendStandIn) { answer(request) } } finally { answering.decrementAndGet() }
            }
        }
    }

    /** The base URL, without a trailing slash, as EnvironmentConfiguration.apiEndPoint takes it. */
    val endPoint: String get() = "http://127.0.0.1:${server.port}"

    /** How many requests have reached the stand-in so far. */
    val requestCount: Int get() = server.requestCount

    fun start(): BackendStandIn {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("app.api.endpoint", endPoint)
        return this
    }

    fun shutdown() {
        System.clearProperty("app.api.endpoint")
        // the server waits 5 s at most for a request it is answering (an image drawn late in a loaded run): let those end first
        val deadline = System.currentTimeMillis() + 60_000
        while (answering.get() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        server.shutdown()
    }

    /** Only a test's own call makes a user premium; nothing the app sends does. */
    @Synchronized
    fun setPremium(mail: String, premium: Boolean) {
        userByMail(mail)!!.premium = premium
    }

    @Synchronized
    fun user(mail: String): User? = userByMail(mail)

    @Synchronized
    fun userByPersonId(personId: Long): User? = users.firstOrNull { it.personId == personId }

    internal fun userByEightUserId(eightUserId: Long): User? = users.firstOrNull { it.eightUserId == eightUserId }

    private fun userByMail(mail: String) = users.firstOrNull { it.mail.equals(mail, ignoreCase = true) }

    /** The user an access token the app holds was issued to, or null when it is not (or no longer) valid. */
    @Synchronized
    fun userSignedInWith(accessToken: String?): User? = grants.firstOrNull { it.accessToken == accessToken }?.user

    /** Withdraws every session of the user of [mail], as the server does when it asks for a new sign-in. */
    @Synchronized
    fun revokeSessions(mail: String) {
        grants.removeAll { it.user === userByMail(mail) }
    }

    /** Drops a resigned [user] with its grants: it can no longer sign in or call the API. */
    internal fun remove(user: User) {
        users -= user
        grants.removeAll { it.user === user }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        val raw = request.body.readByteArray()
        val body = String(raw, Charsets.UTF_8)
        val form = if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            parseForm(body)
        } else {
            emptyMap()
        }
        if (request.method == "GET" && path.startsWith("/downloads/files/")) return downloadFile(path)
        return when ("${request.method} $path") {
            "POST /oauth/token.json" -> token(form)
            "POST /registration.json" -> register(form)
            else -> {
                // the action logs that the app sends with no token (on the pre-login menu, after logout and resignation) are taken
                val tokenless = request.getHeader("Authorization") == null
                val grant = grantOf(request) ?: return when {
                    tokenless && request.method == "POST" && path == "/people/me/activities.json" -> json(200, mapper.createObjectNode())
                    else -> error(401, "invalid_token", "The access token is invalid.")
                }
                when ("${request.method} $path") {
                    "POST /logout.json" -> logout(grant, body)
                    "POST /smart_devices.json" -> {
                        form["smart_device_smart_device[device_code]"]?.let { grant.user.deviceCodes += it }
                        json(200, mapper.createObjectNode())
                    }
                    "GET /my_profile.json" -> json(200, mapper.createObjectNode().set<JsonNode>("profile", profileOf(grant.user)))
                    "PUT /eight_users/me/application_id.json" -> {
                        grant.user.applicationId = form["X-EIGHT-APPID"]
                        json(200, mapper.createObjectNode())
                    }
                    "GET /contract/contracts/latest.json" -> json(200, latestContracts(grant.user))
                    "GET /smart_phone_applications/launch.json" -> json(200, launchInfo(grant.user))
                    "GET /downloads/reserve.json" -> {
                        val code = UUID.randomUUID().toString()
                        reservations[code] = grant.user
                        json(200, mapper.createObjectNode().put("reservation_code", code))
                    }
                    "GET /downloads/inquiry.json", "GET /downloads/access.json" -> {
                        val code = request.requestUrl?.queryParameter("reservation_code")
                        when {
                            reservations[code] !== grant.user -> error(404, "not_found", "No such reservation.")
                            path.endsWith("inquiry.json") -> json(200, mapper.createObjectNode())
                            else -> json(200, mapper.createObjectNode().also { body ->
                                val downloads = body.putObject("downloads")
                                SYNC_FILES.forEach { downloads.put("${it}_url", "$endPoint/downloads/files/$code/$it.tsv") }
                            })
                        }
                    }
                    else -> Call(grant.user, request.method.orEmpty(), path, form, body, request, raw).let { call ->
                        areaRoutes.firstNotNullOfOrNull { it(call) } ?: error(404, "not_found", "No such endpoint: ${request.method} $path")
                    }
                }
            }
        }
    }

    private fun token(form: Map<String, String>): MockResponse = when (form["grant_type"]) {
        "password" -> {
            val user = userByMail(form["username"] ?: "")
            val otp = form["otp"]
            when {
                user == null || user.password != form["password"] ->
                    error(401, "invalid_grant", "The mail address or password is incorrect.")
                user.locked -> error(401, "invalid_grant", "This account is locked.", 401001)
                user.otpCode != null && otp == null -> error(
                    401, "invalid_grant", "An authentication code is required.",
                    if (user.otpKind == "sms") 401003 else 401002,
                )
                user.otpCode != null && otp != user.otpCode ->
                    error(401, "invalid_grant", "The authentication code is incorrect.")
                else -> json(200, tokens(issue(user)))
            }
        }
        "refresh_token" -> {
            val old = grants.firstOrNull { it.refreshToken == form["refresh_token"] }
            if (old == null) {
                error(401, "invalid_grant", "The refresh token is invalid.")
            } else {
                grants -= old
                json(200, tokens(issue(old.user)))
            }
        }
        else -> error(400, "unsupported_grant_type", "The grant type is not supported.")
    }

    private fun register(form: Map<String, String>): MockResponse {
        val mail = form["account_eight_user[social_accounts_attributes][0][address]"].orEmpty()
        val password = form["account_eight_user[authenticator_attributes][password]"].orEmpty()
        return when {
            !mail.contains('@') -> error(422, "invalid_mail_address", "The mail address is invalid.")
            userByMail(mail) != null -> error(422, "taken_mail_address", "The mail address is already registered.")
            password.isEmpty() || password != form["account_eight_user[authenticator_attributes][password_confirmation]"] ->
                error(422, "invalid_password", "The passwords do not match.")
            form["kiyaku"] != "1" -> error(422, "terms_not_accepted", "The terms of service must be accepted.")
            else -> {
                val user = User(
                    eightUserId = nextId++,
                    personId = nextId++,
                    mail = mail,
                    password = password,
                    language = form["account_eight_user[language]"] ?: "ja",
                    otpKind = null,
                    otpCode = null,
                    profile = mapper.createObjectNode().put("email", mail).put("entry_status", 10),
                    cards = mutableListOf(),
                    temporary = form["account_eight_user[temporary_use]"] == "1",
                )
                users += user
                val body = mapper.createObjectNode()
                body.set<JsonNode>("oauth", tokens(issue(user)))
                body.putObject("eight_user")
                    .put("id", user.eightUserId)
                    .put("person_id", user.personId)
                    .put("language", user.language)
                    .put("temporary_use", user.temporary)
                json(201, body)
            }
        }
    }

    private fun logout(grant: Grant, body: String): MockResponse {
        val deviceCode = runCatching { mapper.readTree(body)["smart_devices"]["device_code"].asText() }.getOrNull()
        deviceCode?.let { grant.user.deviceCodes -= it }
        grants -= grant
        return json(200, mapper.createObjectNode())
    }

    /**
     * Every contract is null for a user who is not premium; a premium one has a running Google contract of a month, from the
     * purchase the stand-in accepted (or from today for a test's own [setPremium]), to its last day.
     */
    internal fun latestContracts(user: User): ObjectNode {
        val body = mapper.createObjectNode()
        listOf("apple_contract", "premium_ticket_contract", "subscribed_contract").forEach { body.putNull(it) }
        if (!user.premium) return body.apply { putNull("google_contract") }
        val from = myPageState.googlePurchasedAt[user.eightUserId] ?: java.time.OffsetDateTime.now(clock.withZone(java.time.ZoneOffset.ofHours(9)))
        val to = from.toLocalDate().plusMonths(1).minusDays(1).atTime(23, 59, 59).atOffset(java.time.ZoneOffset.ofHours(9))
        body.putObject("google_contract")
            .put("id", user.eightUserId).put("created_at", stamp(from)).put("updated_at", stamp(from))
            .put("person_id", user.personId).put("run_from", from.toLocalDate().toString()).put("run_to", stamp(to))
            .put("kind", 3).put("status", 1).put("latest", 1).putNull("summary")
            .put("product_name", "Premium").putNull("subscription_id")
        return body
    }

    /**
     * The full sync's files, made from the user's cards and contacts as they are now: tab-separated
     * text whose first line names the local table's columns.
     */
    private fun downloadFile(path: String): MockResponse {
        val (code, name) = path.removePrefix("/downloads/files/").split('/').let { it[0] to it.getOrElse(1) { "" }.removeSuffix(".tsv") }
        val user = reservations[code] ?: return error(404, "not_found", "No such reservation.")
        val contacts = user.contacts.mapNotNull { people[it] }
        val rows: List<List<Any?>> = when (name) {
            "cards" -> table(CARD_COLUMNS, user.cards.mapIndexed { i, c ->
                cardRow(user.personId, c, 0, i + 1, i == 0, user.profile["company_id"]?.asText()) + mapOf(
                    "JOB_STATUS" to (c["job_status"]?.asText() ?: "current_job"), "IS_ACTIVATED" to (c["is_activated"]?.asInt() ?: 1),
                    "CARRIER_DATE_FROM" to c["career_date_from"]?.asText(), "CARRIER_DATE_TO" to c["career_date_to"]?.asText())
            } + contacts.map { p -> cardRow(p["person_id"].asLong(), p, p["card_kind"]?.asInt() ?: 1, 1, true, p["company_id"]?.asText()) })
            "people" -> table(PERSON_COLUMNS, listOfNotNull(user.cards.firstOrNull()?.let { c -> personRow(user.personId, 0, c, SYNC_TIME, if (user.premium) 3 else 1) }) +
                contacts.map { p -> personRow(p["person_id"].asLong(), p["card_kind"]?.asInt() ?: 1, p, exchangeDateOf(user, p["person_id"].asLong()), 1) })
            "labels" -> listOf(listOf("LABEL_ID", "LABEL_NAME")) + labelsOf(user).map { listOf(it["id"].asLong(), it["tag_name"].asText()) }
            "labellings" -> listOf(listOf("LABEL_ID", "PERSON_ID")) +
                labelsOf(user).flatMap { t -> contactsArea.taggings[t["id"].asLong()].orEmpty().map { listOf(t["id"].asLong(), it) } }
            "memos" -> listOf(listOf("PERSON_ID", "MEMO_ID", "MEMO_TEXT", "UPDATED_AT")) + personState.memos.filterKeys { it.first == user.personId }
                .flatMap { (key, memos) -> memos.map { listOf(key.second, it["id"].asLong(), it["data"].asText(), it["updated_at"].asText()) } }
            // The companies of my cards and contacts, one a line with no header, in the columns of the app's company record.
            "companies" -> (listOfNotNull(user.profile["company_id"]?.asLong()) + contacts.mapNotNull { it["company_id"]?.asLong() }).distinct()
                .mapNotNull { companies[it] }.map { c ->
                    val id = c["company_id"].asLong()
                    val flag = { b: Boolean -> if (b) 1 else 0 }
                    listOf(id, c["name"]?.asText(), "", "", "", "", "", c["url"]?.asText() ?: "", "", "", "",
                        flag(c["has_account"]?.asBoolean() == true), flag(user.profile["company_id"]?.asLong() == id),
                        flag(personState.followedCompanies[user.personId]?.contains(id) == true), 0, 0)
                }
            else -> return error(404, "not_found", "No such file.")
        }
        val text = rows.joinToString("") { row -> row.joinToString("\t") { it?.toString()?.replace("\\", "\\\\")?.replace("\t", "\\t")?.replace("\n", "\\n") ?: "\\N" } + "\n" }
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/tab-separated-values; charset=utf-8").setBody(text)
    }

    /** A CARDS row of [card] (a card of mine or a seed person's card): every column of the local table. */
    private fun cardRow(personId: Long, card: JsonNode, kind: Int, order: Int, primary: Boolean, companyId: String?): Map<String, Any?> {
        fun text(key: String) = (card[key] ?: card["front_$key"])?.asText() ?: ""
        return CARD_TEXTS.associate { "FRONT_${it.uppercase()}" to text(it) } + mapOf(
            "PERSON_ID" to personId, "CARD_ID" to card["card_id"].asLong(), "CARD_KIND" to kind, "DISPLAY_ORDER" to order,
            "NAME_FILTER_INDEX" to initialOf(card["full_name"]), "COMPANY_FILTER_INDEX" to initialOf(card["company_name"]),
            "NAME_FILTER_NUMERICAL_INDEX" to numericalIndexOf(card["full_name"]), "COMPANY_FILTER_NUMERICAL_INDEX" to numericalIndexOf(card["company_name"]),
            "CREATED_AT" to SYNC_TIME, "UPDATED_AT" to SYNC_TIME, "ENTRY_STATUS" to 40, "RE_ENTRY_STATUS" to 0, "FULL_ENTRY_STATUS" to 0,
            "COMPANY_ID" to (companyId ?: ""), "DELIVERY_STATUS" to 0, "NAME_SORT_TEXT" to text("full_name_reading").ifEmpty { text("full_name") },
            "JOB_STATUS" to "current_job", "IS_PRIMARY" to (if (primary) 1 else 0), "IS_ACTIVATED" to 1,
        )
    }

    /** A PERSONS row: the person's first card, when cards were exchanged (as text and as the month yyyyMM) and premium status. */
    private fun personRow(personId: Long, kind: Int, card: JsonNode, exchangedAt: String, premium: Int): Map<String, Any?> = mapOf(
        "PERSON_ID" to personId, "PERSON_KIND" to kind, "FIRST_CARD_ID" to card["card_id"].asLong(),
        "FIRST_CARD_FULL_NAME" to card["full_name"]?.asText(), "FIRST_CARD_FULL_NAME_READING" to (card["full_name_reading"] ?: card["front_full_name_reading"])?.asText(),
        "FIRST_CARD_COMPANY_NAME" to card["company_name"]?.asText(), "FIRST_CARD_COMPANY_NAME_READING" to (card["company_name_reading"] ?: card["front_company_name_reading"])?.asText(),
        "FIRST_CARD_NAME_FILTER_INDEX" to initialOf(card["full_name"]), "FIRST_CARD_COMPANY_FILTER_INDEX" to initialOf(card["company_name"]),
        "FIRST_CARD_ENTRY_STATUS" to 40, "EXCHANGE_TIMESTAMP" to exchangedAt, "NUMERICAL_EXCHANGE_TIMESTAMP" to exchangedAt.take(7).replace("-", ""),
        "PREMIUM_STATUS" to premium,
    )

    /** A file's lines: the columns, then each row's values in their order (null where a row has none). */
    private fun table(columns: List<String>, rows: List<Map<String, Any?>>): List<List<Any?>> = listOf(columns) + rows.map { r -> columns.map { r[it] } }

    /** The code point of a name's index letter, as the local table's numerical filter index keeps it (-1 for none). */
    private fun numericalIndexOf(name: JsonNode?): Int = initialOf(name).firstOrNull()?.code ?: -1

    /** The index letter of a name under which the contact list groups it (the server's NAME/COMPANY_FILTER_INDEX). */
    private fun initialOf(name: JsonNode?): String = name?.asText()?.firstOrNull()?.uppercase() ?: ""

    internal fun profileOf(user: User): ObjectNode = user.profile.deepCopy().apply {
        put("person_id", user.personId)
        put("is_me", true)
        put("is_premium", user.premium)
    }

    /** The user status the app loads at each start (UserStatusSyncUseCase); premium 3 / 1 as SubscriptionStatus reads it. */
    private fun launchInfo(user: User): ObjectNode = mapper.createObjectNode().also { body ->
        body.putObject("versions").put("android_version", "1.0")
        body.putObject("eight_user")
            .put("id", user.eightUserId)
            .put("person_id", user.personId)
            .put("country", user.profile["country"]?.asText() ?: "JP")
            .put("language", user.language)
            .put("temporary_use", user.temporary)
            .put("user_name", user.profile["full_name"]?.asText() ?: "")
            .put("first_mycard_entry_status", if (user.cards.isEmpty()) 10 else 40)
            .put("premium", if (user.premium) 3 else 1)
            .put("display_card_id", user.cards.firstOrNull()?.get("card_id")?.asLong() ?: -1L)
            .putArray("display_card_conditions").also { a -> user.profile["display_card_conditions"]?.forEach { a.add(it.asInt()) } }
        body.putObject("recommends").put("app_review", false).put("proposed_people", false)
        body.putObject("talk")
        body.putObject("ui_statuses").put("login_info_navi_visible", false).put("gender_birthday_navi_visible", false)
        teamSwitches(user, body.putObject("function_switches"))
        body.putObject("hiring")
        body.putObject("birthday_input")
        body.putObject("job_description_input")
        body.putObject("unread_message")
        body.putObject("latest_card_candidate_dialog_to_display")
    }

    private fun issue(user: User) = Grant(user, UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { grants += it }

    private fun tokens(grant: Grant): ObjectNode = mapper.createObjectNode()
        .put("access_token", grant.accessToken)
        .put("refresh_token", grant.refreshToken)
        .put("token_type", "bearer")
        .put("created_at", System.currentTimeMillis() / 1000)

    private fun grantOf(request: RecordedRequest): Grant? {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        return grants.firstOrNull { it.accessToken == token }
    }

    private fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val key = it.substringBefore('=')
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The OAuth error shape that ApiError reads: error, error_description and an optional error_code. */
    internal fun error(status: Int, error: String, description: String, code: Int? = null): MockResponse {
        val body = mapper.createObjectNode().put("error", error).put("error_description", description)
        code?.let { body.put("error_code", it) }
        return json(status, body)
    }

    internal fun json(status: Int, body: JsonNode) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(mapper.writeValueAsString(body))

    companion object {
        /** The text fields of a card (each FRONT_* column). */
        private val CARD_TEXTS = listOf("full_name", "full_name_reading", "email", "company_name", "company_name_reading", "department", "title",
            "postal_code", "address", "company_phone_number", "department_number", "direct_line_number", "company_fax_number", "mobile_phone_number", "url1")

        /** The columns of the local CARDS and PERSONS tables (all but the row id), as the full sync's files carry them. */
        private val CARD_COLUMNS = listOf("PERSON_ID", "CARD_ID", "CARD_KIND") + CARD_TEXTS.map { "FRONT_${it.uppercase()}" } + listOf("DISPLAY_ORDER",
            "NAME_FILTER_INDEX", "COMPANY_FILTER_INDEX", "CARRIER_DATE_FROM", "CARRIER_DATE_TO", "CREATED_AT", "UPDATED_AT", "ENTRY_STATUS",
            "NAME_FILTER_NUMERICAL_INDEX", "COMPANY_FILTER_NUMERICAL_INDEX", "RE_ENTRY_STATUS", "FULL_ENTRY_STATUS", "COMPANY_ID", "DELIVERY_STATUS",
            "NAME_SORT_TEXT", "JOB_STATUS", "IS_PRIMARY", "IS_ACTIVATED")
        private val PERSON_COLUMNS = listOf("PERSON_ID", "PERSON_KIND", "FIRST_CARD_ID", "FIRST_CARD_FULL_NAME", "FIRST_CARD_FULL_NAME_READING",
            "FIRST_CARD_COMPANY_NAME", "FIRST_CARD_COMPANY_NAME_READING", "FIRST_CARD_NAME_FILTER_INDEX", "FIRST_CARD_COMPANY_FILTER_INDEX",
            "FIRST_CARD_ENTRY_STATUS", "LAST_DISPLAY_DATETIME", "EXCHANGE_TIMESTAMP", "NUMERICAL_EXCHANGE_TIMESTAMP", "PREMIUM_STATUS", "PHOTO_URL", "CONTACT_ID")
        private val SYNC_FILES = listOf("cards", "people", "labels", "labellings", "memos", "companies")
        private const val SYNC_TIME = "2024-04-01T09:00:00+0900"

        /** stubs/backend/seed.json, looked up from the working directory (the root or the app module). */
        fun findSeedFile(): File = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/seed.json") }
            .first { it.exists() }
    }
}

/** A time as the stand-in writes it: always with its seconds and a +0900-style offset, the form the app's date parser reads. */
internal fun BackendStandIn.stamp(time: java.time.OffsetDateTime = java.time.OffsetDateTime.now(clock.withZone(java.time.ZoneOffset.ofHours(9)))): String =
    time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))

/** Reads a time that [stamp] or the seed wrote (+0900 or +09:00 offsets). */
internal fun parseStamp(text: String): java.time.OffsetDateTime =
    java.time.OffsetDateTime.parse(text, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]"))
