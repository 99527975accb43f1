// Stand-in for the app's own backend API (sign-in, registration, logout, my profile): a local MockWebServer answering from in-memory state.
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
 * sends in memory. [start] points the app at it through the `eight.api.endpoint` system property,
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
    )

    private class Grant(val user: User, val accessToken: String, val refreshToken: String)

    private val mapper = ObjectMapper()
    private val users = mutableListOf<User>()
    private val grants = mutableListOf<Grant>()
    val people = mutableMapOf<Long, ObjectNode>()
    val companies = mutableMapOf<Long, ObjectNode>()
    private var nextId = 1L
    private val server = MockWebServer()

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
            )
        }
        seed["people"]?.forEach { people[it["person_id"].asLong()] = it.deepCopy() }
        seed["companies"]?.forEach { companies[it["company_id"].asLong()] = it.deepCopy() }
        val ids = users.flatMap { listOf(it.eightUserId, it.personId) + it.cards.map { c -> c["card_id"].asLong() } } +
            people.keys + companies.keys
        nextId = (ids.maxOrNull() ?: 0L) + 1
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BackendStandIn) { answer(request) }
        }
    }

    /** The base URL, without a trailing slash, as EnvironmentConfiguration.apiEndPoint takes it. */
    val endPoint: String get() = "http://127.0.0.1:${server.port}"

    fun start(): BackendStandIn {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("eight.api.endpoint", endPoint)
        return this
    }

    fun shutdown() {
        System.clearProperty("eight.api.endpoint")
        server.shutdown()
    }

    /** Only a test's own call makes a user premium; nothing the app sends does. */
    @Synchronized
    fun setPremium(mail: String, premium: Boolean) {
        userByMail(mail)!!.premium = premium
    }

    @Synchronized
    fun user(mail: String): User? = userByMail(mail)

    private fun userByMail(mail: String) = users.firstOrNull { it.mail.equals(mail, ignoreCase = true) }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        val form = if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            parseForm(request.body.readUtf8())
        } else {
            emptyMap()
        }
        return when ("${request.method} $path") {
            "POST /oauth/token.json" -> token(form)
            "POST /registration.json" -> register(form)
            else -> {
                val grant = grantOf(request) ?: return error(401, "invalid_token", "The access token is invalid.")
                when ("${request.method} $path") {
                    "POST /logout.json" -> logout(grant, request.body.readUtf8())
                    "POST /smart_devices.json" -> {
                        form["smart_device_smart_device[device_code]"]?.let { grant.user.deviceCodes += it }
                        json(200, mapper.createObjectNode())
                    }
                    "GET /my_profile.json" -> json(200, mapper.createObjectNode().set<JsonNode>("profile", profileOf(grant.user)))
                    else -> error(404, "not_found", "No such endpoint: ${request.method} $path")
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
                )
                users += user
                val body = mapper.createObjectNode()
                body.set<JsonNode>("oauth", tokens(issue(user)))
                body.putObject("eight_user")
                    .put("id", user.eightUserId)
                    .put("person_id", user.personId)
                    .put("language", user.language)
                    .put("temporary_use", form["account_eight_user[temporary_use]"] == "1")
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

    private fun profileOf(user: User): ObjectNode = user.profile.deepCopy().apply {
        put("person_id", user.personId)
        put("is_me", true)
        put("is_premium", user.premium)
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
    private fun error(status: Int, error: String, description: String, code: Int? = null): MockResponse {
        val body = mapper.createObjectNode().put("error", error).put("error_description", description)
        code?.let { body.put("error_code", it) }
        return json(status, body)
    }

    private fun json(status: Int, body: JsonNode) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(mapper.writeValueAsString(body))

    companion object {
        /** stubs/backend/seed.json, looked up from the working directory (the root or the app module). */
        fun findSeedFile(): File = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/seed.json") }
            .first { it.exists() }
    }
}
