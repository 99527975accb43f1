// Stand-in for the app's backend: the routes of news, my profile editors, settings, premium, account link, web pages.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the my-page area keeps for one stand-in: its seed (seed.json's "mypage_area") and everything the app sends, by user. */
internal class MyPageState(val seed: JsonNode?) {
    /** The last read time the app sent (PUT /news/read.json), by eight_user_id; news announced before it count as read. */
    val newsReadAt = mutableMapOf<Long, Long>()
    /** Each user's profile publishing policy (item key to status code), from the seed's "policy" on first use. */
    val policies = mutableMapOf<Long, ObjectNode>()
    /** Each user's options (post_publicity, skill_tag_publicity, request_accept_type), from the seed's "options". */
    val options = mutableMapOf<Long, ObjectNode>()

    /** The CSV orders (POST /export/csv_orders.json) of the users who made one, by eight_user_id: the order's time. */
    val csvOrders = mutableMapOf<Long, Long>()

    /** Each user's hiring option (receive_scout_message), from the seed's "hiring_option". */
    val hiringOptions = mutableMapOf<Long, ObjectNode>()

    fun hiringOptionOf(user: BackendStandIn.User): ObjectNode = hiringOptions.getOrPut(user.eightUserId) { seed!!["hiring_option"].deepCopy() }
    /** Each user's education records, in the order they were added. */
    val educationalRecords = mutableMapOf<Long, MutableList<ObjectNode>>()

    /** Each person's skill taggings by kind ("public": the ones the person sets, PUT /public_skill_taggings.json; "private"), from the seed's "skill_taggings". */
    val skillTaggings = mutableMapOf<Long, ObjectNode>()

    fun skillTaggingsOf(personId: Long): ObjectNode = skillTaggings.getOrPut(personId) {
        seed?.get("skill_taggings")?.get(personId.toString())?.deepCopy() ?: ObjectNode(com.fasterxml.jackson.databind.node.JsonNodeFactory.instance).also {
            it.putArray("public")
            it.putArray("private")
        }
    }

    /** The skill tags each user put on other people (PUT /people/{id}/private_skill_taggings.json), by (user's person id, person). */
    val privateTaggings = mutableMapOf<Pair<Long, Long>, MutableList<Long>>()

    /** Each user's profile photo as the app uploaded it (the multipart part's file name, type and content), by eight_user_id. */
    val photos = mutableMapOf<Long, Photo>()

    class Photo(val fileName: String, val contentType: String, val content: ByteArray)

    /** The outside accounts each user linked (POST /people/me/social_accounts.json), by eight_user_id, as GET answers them. */
    val socialAccounts = mutableMapOf<Long, MutableList<ObjectNode>>()

    /** The purchase tokens of the Google Play purchases that a test's own call made ([googlePlayPurchase]). */
    val googlePurchases = mutableSetOf<String>()

    /** The Google contracts registered (POST /contract/google_contracts.json): the purchase token to the buyer's eight_user_id. */
    val googleContracts = mutableMapOf<String, Long>()

    /** When the stand-in accepted each user's latest Google contract, by eight_user_id: its period starts then. */
    val googlePurchasedAt = mutableMapOf<Long, java.time.OffsetDateTime>()

    /** The addresses each user asked an activation mail for (POST /activation_mail.json), by eight_user_id, in order. */
    val activationMails = mutableMapOf<Long, MutableList<String>>()

    /** What each user's app reported (eight_user_id to values): its advertising id, AppsFlyer id, user events and closed hints. */
    val advertisingIds = mutableMapOf<Long, Map<String, String>>()
    val appsFlyerIds = mutableMapOf<Long, String>()
    val userEvents = mutableMapOf<Long, MutableList<String>>()
    val closedHints = mutableMapOf<Long, MutableSet<String>>()

    /** A skill tag of the seed's groups, by id. */
    fun skillTag(id: Long): JsonNode? = seed?.get("skill_tag_groups")?.flatMap { it["skill_tags"] }?.firstOrNull { it["id"].asLong() == id }

    fun policyOf(user: BackendStandIn.User): ObjectNode = policies.getOrPut(user.eightUserId) { seed!!["policy"].deepCopy() }
    fun optionsOf(user: BackendStandIn.User): ObjectNode = options.getOrPut(user.eightUserId) { seed!!["options"].deepCopy() }
}

private val myPageStates = WeakHashMap<BackendStandIn, MyPageState>()

internal val BackendStandIn.myPageState: MyPageState
    get() = synchronized(myPageStates) {
        myPageStates.getOrPut(this) {
            val seed = mapper.readTree(BackendStandIn.findSeedFile())
            MyPageState(seed["mypage_area"]).also { state ->
                seed["social_accounts"]?.fields()?.forEach { (user, accounts) ->
                    state.socialAccounts[user.toLong()] = accounts.map { it.deepCopy<ObjectNode>() }.toMutableList()
                }
            }
        }
    }

/** Makes a Google Play purchase with [purchaseToken] (as the billing service would after the user paid): only a test calls this. */
fun BackendStandIn.googlePlayPurchase(purchaseToken: String) = synchronized(this) { myPageState.googlePurchases += purchaseToken }

/** The time of the last news read (ISO text); the epoch when the user never read. */
private fun BackendStandIn.newsReadAtText(user: BackendStandIn.User): String =
    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        .format(java.util.Date(myPageState.newsReadAt[user.eightUserId] ?: 0L))

internal fun BackendStandIn.myPageRoutes(call: BackendStandIn.Call): MockResponse? = when (call.key) {
    "GET /news.json" -> json(200, mapper.createObjectNode().also { body ->
        body.put("latest_read_at", newsReadAtText(call.user))
        val list = body.putArray("news")
        myPageState.seed?.get("news")?.filter { it["filter"]?.asText() == call.query("request") }
            ?.forEach { list.addObject().set<JsonNode>("news", it["news"].deepCopy()) }
    })
    "PUT /news/read.json" -> {
        myPageState.newsReadAt[call.user.eightUserId] = call.form["read_millisec_at"]!!.toLong()
        json(200, mapper.createObjectNode())
    }
    "GET /service_messages.json" -> json(200, mapper.createObjectNode().also { body ->
        val list = body.putArray("service_messages")
        myPageState.seed?.get("service_messages")?.forEach { list.addObject().set<JsonNode>("service_message", it.deepCopy()) }
    })
    "PUT /my_profile/career_summary.json" -> {
        val content = call.form["career_summary[content]"] ?: ""
        call.user.profile.putObject("career_summary").put("content", content)
        json(200, mapper.createObjectNode().also { it.putObject("career_summary").put("content", content) })
    }
    // my_profile[job_description], [birthday] (yyyy-MM-dd), [gender]: only the fields sent change
    "PUT /my_profile/basic.json" -> {
        listOf("job_description", "birthday").forEach { k -> call.form["my_profile[$k]"]?.let { call.user.profile.put(k, it) } }
        call.form["my_profile[gender]"]?.let { call.user.profile.put("gender", it.toInt()) }
        json(200, mapper.createObjectNode())
    }
    "PUT /my_profile/job_change_intention.json" -> {
        call.user.profile.putObject("job_change_intention").put("status", call.form["status"]!!.toInt()).put("timing", call.form["timing"]!!.toInt())
        json(200, mapper.createObjectNode())
    }
    "GET /my_profile/policy.json" -> json(200, mapper.createObjectNode().set<JsonNode>("policy", myPageState.policyOf(call.user).deepCopy()))
    "PUT /my_profile/policy.json" -> {
        call.form.forEach { (key, value) -> myPageState.policyOf(call.user).put(key, value.toInt()) }
        json(200, mapper.createObjectNode())
    }
    "GET /eight_users/me/options.json" -> json(200, mapper.createObjectNode().set<JsonNode>("eight_user_option", myPageState.optionsOf(call.user).deepCopy()))
    "PUT /eight_users/me/options.json" -> {
        call.form.forEach { (key, value) -> myPageState.optionsOf(call.user).put(key.removePrefix("eight_user_option[").removeSuffix("]"), value.toInt()) }
        json(200, mapper.createObjectNode())
    }
    "PUT /eight_users/me/properties/password.json" -> {
        val next = call.form["authenticator[password]"].orEmpty()
        when {
            call.form["current_authenticator[password]"] != call.user.password -> inputError("The current password is wrong.", 4)
            next == call.user.password -> inputError("The new password is the current one.", 5)
            next != call.form["authenticator[password_confirmation]"] -> inputError("The passwords do not match.", 3)
            else -> {
                call.user.password = next
                json(200, mapper.createObjectNode())
            }
        }
    }
    "PUT /eight_users/me/properties/login_mail_address.json" -> {
        val address = call.form["social_account[address]"].orEmpty()
        when {
            // as ChangeEmailErrorMapper reads them: a 400 naming the password mismatch, a 403 for a taken address, else a 400
            call.form["authenticator[password]"] != call.user.password -> error(400, "not_match_to_current_password", "not_match_to_current_password")
            user(address) != null -> error(403, "taken_mail_address", "The mail address is already registered.")
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(address) -> error(400, "invalid_mail_address", "The mail address is invalid.")
            else -> {
                call.user.mail = address
                json(200, mapper.createObjectNode())
            }
        }
    }
    "GET /export/csv_downloads.json" -> json(200, mapper.createObjectNode().put("downloadable_card_count", call.user.contacts.size))
    "POST /export/csv_orders.json" -> if (!call.user.premium) {
        error(403, "premium_required", "CSV download is a premium feature.")
    } else {
        myPageState.csvOrders[call.user.eightUserId] = System.currentTimeMillis()
        json(201, mapper.createObjectNode())
    }
    "GET /export/csv_downloads/latest.json" -> json(200, mapper.createObjectNode().also { body ->
        if (myPageState.csvOrders.containsKey(call.user.eightUserId)) {
            body.put("status", 30).put("url", "$endPoint/export/files/${call.user.eightUserId}.csv")
        } else {
            body.put("status", 1)
        }
    })
    "POST /export/csv_downloads.json" -> if (myPageState.csvOrders.containsKey(call.user.eightUserId)) {
        json(201, mapper.createObjectNode().put("url", "$endPoint/export/files/${call.user.eightUserId}.csv"))
    } else {
        error(404, "not_found", "No CSV has been ordered.")
    }
    // The purchase the app read from Play billing (purchase_data: its JSON): a purchase that was made makes the buyer premium.
    "POST /contract/google_contracts.json" -> {
        val token = runCatching { mapper.readTree(call.form["purchase_data"])["purchaseToken"].asText() }.getOrNull()
        val buyer = myPageState.googleContracts[token]
        when {
            token == null || token !in myPageState.googlePurchases || call.form["signature"].isNullOrEmpty() ->
                error(400, "invalid_purchase_data", "invalid_purchase_data")
            buyer != null && buyer != call.user.eightUserId -> error(400, "already_contracted_by_another_user", "already_contracted_by_another_user")
            else -> {
                myPageState.googleContracts[token] = call.user.eightUserId
                myPageState.googlePurchasedAt[call.user.eightUserId] = java.time.OffsetDateTime.now(clock.withZone(java.time.ZoneOffset.ofHours(9)))
                call.user.premium = true
                json(201, latestContracts(call.user))
            }
        }
    }
    "GET /premium_promotions.json" -> json(200, mapper.createObjectNode().also { body ->
        val list = body.putArray("premium_promotions")
        myPageState.seed?.get("premium_promotions")?.forEach { list.add(it.deepCopy<JsonNode>()) }
    })
    "PUT /eight_users/me/photo.json" -> {
        val photo = multipartFile(call, "photo[data_multipart]")
        if (photo == null) {
            error(400, "invalid_request", "No photo was sent.")
        } else {
            myPageState.photos[call.user.eightUserId] = photo
            json(200, mapper.createObjectNode())
        }
    }
    "GET /eight_users/me/photo.json" -> myPageState.photos[call.user.eightUserId]
        ?.let { MockResponse().setResponseCode(200).setHeader("Content-Type", it.contentType).setBody(okio.Buffer().write(it.content)) }
        ?: error(404, "not_found", "No profile photo.")
    "DELETE /eight_users/me/photo.json" -> {
        myPageState.photos.remove(call.user.eightUserId)
        json(200, mapper.createObjectNode())
    }
    "GET /skill_tag_groups.json" -> json(200, mapper.createObjectNode().set<JsonNode>("skill_tag_groups", myPageState.seed!!["skill_tag_groups"].deepCopy()))
    "PUT /public_skill_taggings.json" -> {
        val ids = mapper.readTree(call.body)["skill_tag_ids"].map { it.asLong() }
        if (ids.any { myPageState.skillTag(it) == null }) {
            error(404, "not_found", "No such skill tag.")
        } else {
            myPageState.skillTaggingsOf(call.user.personId).putArray("public").also { list -> ids.forEach { list.add(it) } }
            json(200, mapper.createObjectNode())
        }
    }
    "GET /eight_users/me/hiring_option.json" -> json(200, myPageState.hiringOptionOf(call.user).deepCopy())
    "PUT /eight_users/me/hiring_option.json" -> {
        myPageState.hiringOptionOf(call.user).put("receive_scout_message", call.form["receive_scout_message"]!!.toInt())
        json(200, myPageState.hiringOptionOf(call.user).deepCopy())
    }
    "GET /my_profile/educational_records.json" -> json(200, mapper.createArrayNode().also { list ->
        myPageState.educationalRecords[call.user.eightUserId]?.forEach { list.add(it.deepCopy()) }
    })
    "POST /my_profile/educational_records.json" -> {
        val record = mapper.createObjectNode().put("id", (nextId++).toString())
        listOf("kind", "school", "faculty", "degree", "date_from", "date_to").forEach { record.put(it, call.form["educational_record[$it]"] ?: "") }
        myPageState.educationalRecords.getOrPut(call.user.eightUserId) { mutableListOf() } += record
        json(201, record)
    }
    // a temporary account's login mail address and password: it is a temporary account no more (errors as RegisterIdPassUseCase reads them)
    "POST /eight_users/me/login_account_registration.json" -> {
        val address = call.form["social_account[address]"].orEmpty()
        val password = call.form["authenticator[password]"].orEmpty()
        when {
            !call.user.temporary -> inputError("The account has a login already.", 0, 990)
            user(address) != null -> inputError("The mail address is already registered.", 0, 910)
            password != call.form["authenticator[password_confirmation]"] -> inputError("The passwords do not match.", 3, 999)
            else -> {
                call.user.mail = address
                call.user.password = password
                call.user.temporary = false
                json(201, mapper.createObjectNode())
            }
        }
    }
    // my login account (the mail address I sign in with), as MyEightAccount reads it
    "GET /people/me/social_accounts/eight_login.json" -> json(200, mapper.createObjectNode().also { body ->
        val list = body.putArray("social_accounts")
        if (!call.user.temporary) list.addObject().putObject("social_account").put("id", call.user.eightUserId).put("address", call.user.mail)
            .put("status", 1).putNull("last_updated")
    })
    "POST /activation_mail.json" -> {
        val address = call.form["address"].orEmpty()
        if (!address.contains('@')) error(400, "invalid_mail_address", "The mail address is invalid.")
        else {
            myPageState.activationMails.getOrPut(call.user.eightUserId) { mutableListOf() } += address
            json(200, mapper.createObjectNode())
        }
    }
    "PUT /eight_users/me/app_launch.json" -> {
        myPageState.advertisingIds[call.user.eightUserId] = call.form
        json(200, mapper.createObjectNode())
    }
    "POST /marketing/apps_flyer/users.json" -> {
        val id = call.form["apps_flyer_id"].orEmpty()
        myPageState.appsFlyerIds[call.user.eightUserId] = id
        json(201, mapper.createObjectNode().put("apps_flyer_id", id))
    }
    "POST /eight_users/me/events.json" -> {
        myPageState.userEvents.getOrPut(call.user.eightUserId) { mutableListOf() } += call.form["event_code"].orEmpty()
        json(201, mapper.createObjectNode())
    }
    "POST /hints/close.json" -> {
        myPageState.closedHints.getOrPut(call.user.eightUserId) { mutableSetOf() } += mapper.readTree(call.body)["type"].asText()
        json(200, mapper.createObjectNode())
    }
    // a one-time nonce for signing in to an outside service
    "POST /social_services/nonce.json" -> json(201, mapper.createObjectNode().put("nonce", java.util.UUID.randomUUID().toString()))
    // the schools (seed "schools") of the asked kind whose name holds the typed text
    "GET /educational_records/schools/suggestion.json" -> json(200, mapper.createObjectNode().also { body ->
        val kind = call.query("kind")
        body.putArray("schools").addAll((myPageState.seed?.get("schools") ?: mapper.createArrayNode()).filter { s ->
            (kind == null || s["kind"].asText() == kind) && s["name"].asText().contains(call.query("text").orEmpty(), ignoreCase = true)
        })
    })
    // social_accounts: the outside accounts linked to the user's account (Google for the Gmail link, Nikkei)
    "GET /people/me/social_accounts.json" -> json(200, mapper.createObjectNode().also { body ->
        val list = body.putArray("social_accounts")
        myPageState.socialAccounts[call.user.eightUserId]?.forEach { list.addObject().set<JsonNode>("social_account", it.deepCopy()) }
    })
    "POST /people/me/social_accounts.json" -> {
        // provider: the app's SocialAccount.Service ordinal (FACEBOOK, GOOGLE, NIKKEI, EIGHT, OTHER)
        val provider = listOf("facebook", "google", "nikkei", "eight", "other")[call.form["social_account[provider]"]!!.toInt()]
        val address = call.form["social_account[address]"]
        val mine = myPageState.socialAccounts.getOrPut(call.user.eightUserId) { mutableListOf() }
        when {
            // the address is linked already (by another user, or by me)
            address != null && myPageState.socialAccounts.values.flatten().any { it["address"]?.asText() == address } ->
                error(400, "duplicate_account", "duplicate_account")
            // I have linked an account of this service already
            mine.any { it["provider"].asText() == provider } -> error(400, "duplicate_service", "duplicate_service")
            else -> {
                val account = mapper.createObjectNode().put("id", nextId++).put("provider", provider).put("address", address)
                    .put("status", 1).put("last_updated", stamp())
                mine += account
                json(201, mapper.createObjectNode().set<JsonNode>("social_account", account.deepCopy()))
            }
        }
    }
    "POST /social_accounts/check_login_email_address.json" -> {
        val email = mapper.readTree(call.body)["email"].asText()
        json(200, mapper.createObjectNode().put("is_used", myPageState.socialAccounts.values.flatten().any { it["address"]?.asText() == email }))
    }
    else -> myPageRoutesWithIds(call)
}

/** An account input error as ApiError reads it: a 400 whose error names the reason code (AccountInputError.fromCode) and its code. */
private fun BackendStandIn.inputError(message: String, reason: Int, code: Int = 400): MockResponse =
    json(400, mapper.createObjectNode().also { it.putObject("error").put("message", message).put("code", code).putArray("reasons").add(reason) })

/** The file part [name] of a multipart/form-data request, or null when the request has none. */
private fun multipartFile(call: BackendStandIn.Call, name: String): MyPageState.Photo? {
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
    // the body's bytes one char each (ISO-8859-1), so that a file part keeps its bytes
    return String(call.raw, Charsets.ISO_8859_1).split("--$boundary").firstNotNullOfOrNull { part ->
        val headers = part.substringBefore("\r\n\r\n")
        if (!headers.contains("name=\"$name\"")) return@firstNotNullOfOrNull null
        MyPageState.Photo(
            fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: "",
            contentType = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1) ?: "",
            content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
        )
    }
}

/** The routes with an id in their path. */
private fun BackendStandIn.myPageRoutesWithIds(call: BackendStandIn.Call): MockResponse? {
    val path = call.path
    Regex("/service_messages/(\\d+)\\.json").matchEntire(path)?.takeIf { call.method == "GET" }?.let { m ->
        val message = myPageState.seed?.get("service_messages")?.firstOrNull { it["id"].asLong() == m.groupValues[1].toLong() }
            ?: return error(404, "not_found", "No such service message.")
        return json(200, mapper.createObjectNode().set<JsonNode>("service_message", message.deepCopy()))
    }
    // a person's skill taggings: the public ones the person set, and the private ones (mine of me, or those I put on someone)
    Regex("/people/(\\d+)/skill_taggings\\.json").matchEntire(path)?.takeIf { call.method == "GET" }?.let { m ->
        val personId = m.groupValues[1].toLong()
        val private = if (personId == call.user.personId) myPageState.skillTaggingsOf(personId)["private"].map { it.asLong() }
        else myPageState.privateTaggings[call.user.personId to personId].orEmpty()
        return json(200, mapper.createObjectNode().also { body ->
            val list = body.putArray("skill_taggings")
            mapOf("public" to myPageState.skillTaggingsOf(personId)["public"].map { it.asLong() }, "private" to private).forEach { (kind, ids) ->
                ids.forEach { id -> list.addObject().put("kind", kind).set<JsonNode>("skill_tag", myPageState.skillTag(id)!!.deepCopy()) }
            }
        })
    }
    Regex("/people/(\\d+)/private_skill_taggings\\.json").matchEntire(path)?.takeIf { call.method == "PUT" }?.let { m ->
        val ids = mapper.readTree(call.body)["skill_tag_ids"].map { it.asLong() }
        if (ids.any { myPageState.skillTag(it) == null }) return error(404, "not_found", "No such skill tag.")
        myPageState.privateTaggings[call.user.personId to m.groupValues[1].toLong()] = ids.toMutableList()
        return json(200, mapper.createObjectNode())
    }
    // takes a skill tag off: off my public ones for me, else off those I put on the person
    Regex("/people/(\\d+)/skill_taggings/(\\d+)\\.json").matchEntire(path)?.takeIf { call.method == "DELETE" }?.let { m ->
        val (personId, tagId) = m.groupValues.drop(1).map { it.toLong() }
        val removed = if (personId == call.user.personId) (myPageState.skillTaggingsOf(personId)["public"] as com.fasterxml.jackson.databind.node.ArrayNode).let { a ->
            a.indexOfFirst { it.asLong() == tagId }.takeIf { it >= 0 }?.let { a.remove(it) } != null
        } else myPageState.privateTaggings[call.user.personId to personId]?.remove(tagId) == true
        return if (removed) json(200, mapper.createObjectNode()) else error(404, "not_found", "No such skill tagging.")
    }
    // a person's profile photo: the URL of the photo their user uploaded (404 for none), and the photo itself
    Regex("/people/(\\d+)/photo(\\.json)?").matchEntire(path)?.takeIf { call.method == "GET" }?.let { m ->
        val photo = userByPersonId(m.groupValues[1].toLong())?.let { myPageState.photos[it.eightUserId] } ?: return error(404, "not_found", "No profile photo.")
        return if (m.groupValues[2].isEmpty()) MockResponse().setResponseCode(200).setHeader("Content-Type", photo.contentType).setBody(okio.Buffer().write(photo.content))
        else json(200, mapper.createObjectNode().also { it.putObject("person").putObject("photo").put("url", "$endPoint/people/${m.groupValues[1]}/photo") })
    }
    // a person's outside accounts: those the user of that person linked
    Regex("/people/(\\d+)/social_accounts\\.json").matchEntire(path)?.takeIf { call.method == "GET" }?.let { m ->
        val accounts = userByPersonId(m.groupValues[1].toLong())?.let { myPageState.socialAccounts[it.eightUserId] }.orEmpty()
        return json(200, mapper.createObjectNode().also { body ->
            body.putArray("social_accounts").also { list -> accounts.forEach { list.addObject().set<JsonNode>("social_account", it.deepCopy()) } }
        })
    }
    // one of my education records, edited or deleted
    Regex("/my_profile/educational_records/([^/]+)\\.json").matchEntire(path)?.takeIf { call.method == "PUT" || call.method == "DELETE" }?.let { m ->
        val records = myPageState.educationalRecords[call.user.eightUserId]
        val record = records?.firstOrNull { it["id"].asText() == m.groupValues[1] } ?: return error(404, "not_found", "No such educational record.")
        if (call.method == "DELETE") records.remove(record)
        else listOf("kind", "school", "faculty", "degree", "date_from", "date_to").forEach { record.put(it, call.form["educational_record[$it]"] ?: "") }
        return json(200, if (call.method == "PUT") record.deepCopy() else mapper.createObjectNode())
    }
    Regex("/people/me/social_accounts/(\\d+)\\.json").matchEntire(path)?.takeIf { call.method == "DELETE" }?.let { m ->
        val removed = myPageState.socialAccounts[call.user.eightUserId]?.removeIf { it["id"].asLong() == m.groupValues[1].toLong() } ?: false
        return if (removed) json(200, mapper.createObjectNode()) else error(404, "not_found", "No such social account.")
    }
    return null
}
