// Stand-in for the app's backend: the routes of person detail: profiles, friend cards, memos, shared memos, link requests, company pages.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the app sent to the person-detail routes of one stand-in: followed companies and personal memos by user. */
internal class PersonState {
    val followedCompanies = mutableMapOf<Long, LinkedHashSet<Long>>()
    /** Personal memos by (writer's person id, person the memo is about). */
    val memos = mutableMapOf<Pair<Long, Long>, MutableList<ObjectNode>>()
    /** Link (connection) requests by (sender's person id, person asked), with the form the app sent. */
    val linkRequests = mutableMapOf<Pair<Long, Long>, Map<String, String>>()
    /** The card update requests sent (request_update_kind), by (sender's person id, person asked). */
    val cardUpdateRequests = mutableMapOf<Pair<Long, Long>, Int>()
    /** The photos each user sent to become image memos (POST /personal_memos/image_memo_candidates.json): candidate id to file name. */
    val imageMemoCandidates = mutableMapOf<Long, MutableMap<Long, String>>()
    /** The spam reports sent (the reason), by (reporter's person id, person reported). */
    val spammerReports = mutableMapOf<Pair<Long, Long>, Int>()
    /** The dates the app set for when a user exchanged cards with a contact, by (user's person id, contact). */
    val exchangeDates = mutableMapOf<Pair<Long, Long>, String>()
}

/** When [user] exchanged cards with [personId]: the date the app set, else the full sync's time. */
internal fun BackendStandIn.exchangeDateOf(user: BackendStandIn.User, personId: Long): String =
    personState.exchangeDates[user.personId to personId] ?: "2024-04-01T09:00:00+0900"

private val states = WeakHashMap<BackendStandIn, PersonState>()

/** This stand-in's person-detail state, as the tests read it back. */
internal val BackendStandIn.personState: PersonState get() = synchronized(states) { states.getOrPut(this) { PersonState() } }

private fun idIn(path: String, regex: Regex): Long? = regex.matchEntire(path)?.groupValues?.get(1)?.toLongOrNull()

private val PROFILE = Regex("/p/(\\d+)\\.json")
private val PERSON_FOLLOW = Regex("/p/(\\d+)/follow\\.json")
private val COMPANY = Regex("/c/(\\d+)\\.json")
private val COMPANY_FOLLOW = Regex("/c/(\\d+)/follow\\.json")
private val PERSON = Regex("/people/(\\d+)\\.json")
private val FRIEND_CARD = Regex("/people/(\\d+)/friend_card\\.json")
private val ACCESS = Regex("/people/(\\d+)/access\\.json")
private val FRIEND_CARD_UPDATE = Regex("/friend_cards/(\\d+)\\.json")
private val LINK_REQUEST = Regex("/people/(\\d+)/personal_connections/request\\.json")
private val RELATIONS = Regex("/people/me/companies/(\\d+)/relations\\.json")
private val MEMOS = Regex("/people/(\\d+)/personal_memos\\.json")
private val CARD_UPDATE_REQUEST = Regex("/people/(\\d+)/card_update_request\\.json")
private val EIGHT_USER = Regex("/people/(\\d+)/eight_user\\.json")
private val LINK_REJECT = Regex("/people/(\\d+)/personal_connections/reject\\.json")
private val SPAMMER_REPORTS = Regex("/people/(\\d+)/spammer_reports\\.json")
private val EXCHANGE_DATES = Regex("/people/(\\d+)/contact_exchange_dates\\.json")
private val MEMO = Regex("/people/(\\d+)/personal_memos/(\\d+)\\.json")

internal fun BackendStandIn.personRoutes(call: BackendStandIn.Call): MockResponse? {
    val state = personState
    val me = call.user.personId
    return when {
        call.method == "GET" && PROFILE.matches(call.path) -> {
            val id = idIn(call.path, PROFILE)!!
            val person = people[id] ?: return error(404, "not_found", "No such person.")
            val profile = person.deepCopy().put("is_feed_followed", postsState.followingPeople[me]?.contains(id) == true)
                .put("link_request", if (me to id in state.linkRequests) 1 else 0).put("linked", id in call.user.contacts)
                .put("request_accept_type", person["request_accept_type"]?.asInt() ?: 1)
            // The person's card is their current job's profile card.
            if (!profile.has("current_jobs")) profile.putArray("current_jobs").addObject().put("id", person["card_id"].asLong()).put("is_primary", true)
                .put("entry_status", 40).also { job -> listOf("full_name", "company_name", "department", "title", "email").forEach { job.put(it, person[it]?.asText() ?: "") } }
            json(200, mapper.createObjectNode().set<JsonNode>("profile", profile))
        }
        PERSON_FOLLOW.matches(call.path) && (call.method == "POST" || call.method == "DELETE") -> {
            val id = idIn(call.path, PERSON_FOLLOW)!!
            if (people[id] == null) return error(404, "not_found", "No such person.")
            // The people a user follows are the posts area's list (GET|DELETE /following/people.json), newest first.
            val list = postsState.followingPeople.getOrPut(me) { mutableListOf() }
            list -= id
            if (call.method == "POST") list.add(0, id)
            json(200, mapper.createObjectNode())
        }
        call.key == "GET /following/companies.json" -> {
            val ids = state.followedCompanies[me].orEmpty().toList().asReversed()
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val perPage = call.query("per_page")?.toIntOrNull() ?: 30
            json(200, mapper.createObjectNode().put("total_count", ids.size).also { body ->
                body.putArray("companies").also { a ->
                    ids.drop((page - 1) * perPage).take(perPage).mapNotNull { companies[it] }.forEach { a.add(companyProfile(it, call.user, state)) }
                }
            })
        }
        call.method == "GET" && COMPANY.matches(call.path) -> {
            val id = idIn(call.path, COMPANY)!!
            val company = companies[id] ?: return error(404, "not_found", "No such company.")
            json(200, mapper.createObjectNode().set<JsonNode>("company_profile", companyProfile(company, call.user, state)))
        }
        COMPANY_FOLLOW.matches(call.path) && (call.method == "POST" || call.method == "DELETE") -> {
            val id = idIn(call.path, COMPANY_FOLLOW)!!
            if (companies[id] == null) return error(404, "not_found", "No such company.")
            val set = state.followedCompanies.getOrPut(me) { LinkedHashSet() }
            if (call.method == "POST") set += id else set -= id
            json(200, mapper.createObjectNode())
        }
        call.method == "GET" && FRIEND_CARD.matches(call.path) -> {
            val id = idIn(call.path, FRIEND_CARD)!!
            if (id !in call.user.contacts) return error(404, "not_found", "No such friend card.")
            json(200, mapper.createObjectNode().set<JsonNode>("friend_card", friendCard(people[id]!!)))
        }
        call.method == "PUT" && FRIEND_CARD_UPDATE.matches(call.path) -> {
            val cardId = idIn(call.path, FRIEND_CARD_UPDATE)!!
            val person = people.values.firstOrNull { it["card_id"]?.asLong() == cardId && it["person_id"].asLong() in call.user.contacts }
                ?: return error(404, "not_found", "No such friend card.")
            CARD_FIELDS.forEach { (front, key) -> call.form["friend_card[$front]"]?.let { person.put(key, it) } }
            person.put("updated_at", stamp(java.time.OffsetDateTime.now()))
            json(200, mapper.createObjectNode())
        }
        // a side of a friend card's image (F: front, B: back) turned by angle degrees, kept as that side's rotation
        call.method == "PUT" && ACCESS.matches(call.path) -> json(200, mapper.createObjectNode())
        call.method == "DELETE" && PERSON.matches(call.path) -> {
            val id = idIn(call.path, PERSON)!!
            if (!call.user.contacts.remove(id)) return error(404, "not_found", "No such person.")
            json(200, mapper.createObjectNode())
        }
        LINK_REQUEST.matches(call.path) && (call.method == "POST" || call.method == "DELETE") -> {
            val id = idIn(call.path, LINK_REQUEST)!!
            val person = people[id] ?: return error(404, "not_found", "No such person.")
            when {
                id == me -> error(400, "request_for_me", "You cannot ask yourself.", 930)
                id in call.user.contacts -> error(400, "already_linked", "Already linked.", 920)
                call.method == "DELETE" -> {
                    state.linkRequests.remove(me to id)
                    json(200, mapper.createObjectNode())
                }
                else -> {
                    state.linkRequests[me to id] = call.form
                    json(200, mapper.createObjectNode().set<JsonNode>("person", mapper.createObjectNode()
                        .put("person_id", id).put("kind", 1).put("full_name", person["full_name"]?.asText() ?: "")
                        .put("company_name", person["company_name"]?.asText() ?: "").put("link_request", 1)))
                }
            }
        }
        call.method == "GET" && RELATIONS.matches(call.path) -> {
            val id = idIn(call.path, RELATIONS)!!
            if (companies[id] == null) return error(404, "not_found", "No such company.")
            val employees = people.values.filter { it["company_id"]?.asLong() == id && it["person_id"].asLong() in call.user.contacts }
            json(200, mapper.createObjectNode().put("employees_count", employees.size).also { body ->
                body.putArray("employees").also { a ->
                    employees.forEach { p ->
                        a.addObject().put("person_id", p["person_id"].asLong()).put("kind", 3).put("name", p["full_name"]?.asText() ?: "")
                            .put("company", p["company_name"]?.asText() ?: "").put("department", p["department"]?.asText() ?: "")
                            .put("title", p["title"]?.asText() ?: "")
                    }
                }
            })
        }
        // a photo for an image memo, kept as a candidate until a memo names it
        call.key == "POST /personal_memos/image_memo_candidates.json" -> {
            val image = multipartFields(call)["multipart_image"] ?: return error(422, "invalid_image", "An image is required.")
            val id = nextId++
            state.imageMemoCandidates.getOrPut(me) { mutableMapOf() }[id] = image
            json(201, mapper.createObjectNode().put("id", id))
        }
        // asks a contact to update their card (request_update_kind names what)
        call.method == "PUT" && CARD_UPDATE_REQUEST.matches(call.path) -> {
            val id = idIn(call.path, CARD_UPDATE_REQUEST)!!
            if (id !in call.user.contacts) return error(404, "not_found", "No such contact.")
            state.cardUpdateRequests[me to id] = call.form["request_update_kind"]?.toIntOrNull() ?: return error(422, "invalid_kind", "request_update_kind is required.")
            json(200, mapper.createObjectNode())
        }
        // the account of a person, for a person who has one
        call.method == "GET" && EIGHT_USER.matches(call.path) -> userByPersonId(idIn(call.path, EIGHT_USER)!!)?.let { u ->
            json(200, mapper.createObjectNode().also { it.putObject("eight_user").put("id", u.eightUserId).put("person_id", u.personId).put("premium", if (u.premium) 3 else 1) })
        } ?: error(404, "not_found", "No such member.")
        // turns down the link request the person sent me
        call.method == "PUT" && LINK_REJECT.matches(call.path) ->
            if (state.linkRequests.remove(idIn(call.path, LINK_REJECT)!! to me) == null) error(404, "not_found", "No such link request.")
            else json(200, mapper.createObjectNode())
        call.method == "POST" && SPAMMER_REPORTS.matches(call.path) -> {
            val id = idIn(call.path, SPAMMER_REPORTS)!!
            if (people[id] == null && userByPersonId(id) == null) return error(404, "not_found", "No such person.")
            state.spammerReports[me to id] = call.form["reason"]?.toIntOrNull() ?: 0
            json(201, mapper.createObjectNode())
        }
        EXCHANGE_DATES.matches(call.path) && (call.method == "GET" || call.method == "PUT") -> {
            val id = idIn(call.path, EXCHANGE_DATES)!!
            when {
                id !in call.user.contacts -> error(404, "not_found", "No such contact.")
                call.method == "PUT" -> {
                    // contact_datetime_from: the day (yyyy-MM-dd) the date picker gave
                    val day = call.form["contact_datetime_from"].orEmpty()
                    if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(day)) return error(422, "invalid_date", "The exchange date is invalid.")
                    state.exchangeDates[me to id] = "${day}T00:00:00+0900"
                    fireEvent(me, 61, id)
                    json(200, mapper.createObjectNode())
                }
                else -> json(200, mapper.createObjectNode().also { it.putObject("contact").put("contact_datetime_from", exchangeDateOf(call.user, id)) })
            }
        }
        MEMOS.matches(call.path) && call.method == "GET" -> {
            val list = state.memos[me to idIn(call.path, MEMOS)!!].orEmpty()
            json(200, mapper.createObjectNode().also { body ->
                body.putArray("personal_memos").also { a -> list.forEach { a.addObject().set<JsonNode>("personal_memo", it) } }
            })
        }
        MEMOS.matches(call.path) && call.method == "POST" -> {
            val id = idIn(call.path, MEMOS)!!
            val data = multipartField(call.body, "personal_memo[data]") ?: return error(422, "invalid", "personal_memo[data] is missing.")
            val memo = mapper.createObjectNode().put("id", nextId++).put("object_person_id", id).put("data", data)
                .put("updated_at", stamp(java.time.OffsetDateTime.now()))
            memo.putArray("image_memos")
            state.memos.getOrPut(me to id) { mutableListOf() } += memo
            fireEvent(me, 81, id)
            json(201, mapper.createObjectNode().set<JsonNode>("personal_memo", memo))
        }
        MEMO.matches(call.path) && (call.method == "PUT" || call.method == "DELETE") -> {
            val (id, memoId) = MEMO.matchEntire(call.path)!!.groupValues.drop(1).map { it.toLong() }
            val list = state.memos[me to id]
            val memo = list?.firstOrNull { it["id"].asLong() == memoId } ?: return error(404, "not_found", "No such memo.")
            if (call.method == "DELETE") {
                list.remove(memo)
            } else {
                memo.put("data", call.form["personal_memo[data]"] ?: "").put("updated_at", stamp(java.time.OffsetDateTime.now()))
            }
            fireEvent(me, 81, id)
            json(200, mapper.createObjectNode())
        }
        else -> null
    }
}

/** The time now as the app's dates read it (yyyy-MM-dd'T'HH:mm:ss with the offset, no fraction of a second). */

/** The value of a multipart/form-data part, as MultipartBody writes it. */
private fun multipartField(body: String, name: String): String? =
    Regex("name=\"${Regex.escape(name)}\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)

/** The friend_card node CardDao.CardMapper reads, made from the seed person as it is now. */
private fun BackendStandIn.friendCard(person: ObjectNode): ObjectNode {
    val node = mapper.createObjectNode()
        .put("id", person["card_id"].asLong())
        .put("object_person_id", person["person_id"].asLong())
        .put("company_id", person["company_id"]?.asText() ?: "")
        .put("entry_status", person["entry_status"]?.asInt() ?: 40)
        .put("reentry_flag", 0)
        .put("full_entry_flag", 0)
        .put("created_at", "2024-04-01T09:00:00+0900")
        .put("updated_at", person["updated_at"]?.asText() ?: "2024-04-01T09:00:00+0900")
    CARD_FIELDS.forEach { (front, key) -> node.put(front, person[key]?.asText() ?: "") }
    return node
}

/** The friend card's front_* fields and the seed person's keys they come from. */
private val CARD_FIELDS = listOf("full_name", "full_name_reading", "email", "company_name", "company_name_reading", "department", "title",
    "postal_code", "address", "company_phone_number", "department_number", "direct_line_number", "company_fax_number",
    "mobile_phone_number", "url1").map { "front_$it" to it }

/** The company_profile node CompanyProfileMapper reads: the seed's company with the user's relations to it. */
private fun BackendStandIn.companyProfile(company: ObjectNode, user: BackendStandIn.User, state: PersonState): ObjectNode {
    val id = company["company_id"].asLong()
    val followers = state.followedCompanies.values.count { id in it }
    val node = mapper.createObjectNode()
        .put("company_id", id.toString())
        .put("company_name", company["name"]?.asText() ?: "")
        .put("url", company["url"]?.asText() ?: "")
        .put("followers_count", followers)
        .put("has_account", company["has_account"]?.asBoolean() ?: false)
    node.putObject("relations")
        .put("is_joined", user.profile["company_id"]?.asLong() == id)
        .put("is_followed", state.followedCompanies[user.personId]?.contains(id) == true)
    return node
}
