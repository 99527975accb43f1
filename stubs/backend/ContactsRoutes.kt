// Stand-in for the app's backend: the routes of contacts: companies in my network, team contacts, search, invitations, labels and tags.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the contacts routes keep for one stand-in: its seed (seed.json's "contacts_area") and what the app sent. */
class ContactsState(seed: JsonNode?, standIn: BackendStandIn) {
    /** Labels (tags) by id: id, tag_name, person_id (the owner), created_at, updated_at. */
    val tags = linkedMapOf<Long, ObjectNode>()
    /** The people each label is on, by label id. */
    val taggings = mutableMapOf<Long, MutableSet<Long>>()
    /** Skill tags (id, name {ja, en}, skill_tag_group_id) and the people tagged with each, by skill tag id. */
    val skillTags = linkedMapOf<Long, JsonNode>()
    val skillTaggings = mutableMapOf<Long, MutableSet<Long>>()
    /** The people each user invited to the service (POST /invitations/bulk_invitations.json), by the inviter's person id. */
    val invitations = mutableMapOf<Long, MutableSet<Long>>()
    /** My company connections by person id, then group ("joins", "resignations"): company id to status (0 inactive, 1 active). */
    val companyConnections = mutableMapOf<Long, Map<String, MutableMap<Long, Int>>>()
    /** Notices of changes at the companies of people in a user's network (seed "company_update_notices": id, person_id, company_id, message, notified_at). */
    val companyUpdateNotices = seed?.get("company_update_notices")?.map { it.deepCopy<ObjectNode>() }?.toMutableList() ?: mutableListOf()
    /** When each user (by person id) last read their company update notices. */
    val companyUpdateNoticesReadAt = mutableMapOf<Long, Long>()

    init {
        seed?.get("company_connections")?.fields()?.forEach { (personId, groups) ->
            companyConnections[personId.toLong()] = CONNECTION_GROUPS.associateWith { group ->
                groups[group]?.associateTo(linkedMapOf()) { it["company_id"].asLong() to it["status"].asInt() } ?: linkedMapOf()
            }
        }
        seed?.get("skill_tags")?.forEach { t ->
            skillTags[t["id"].asLong()] = t
            skillTaggings[t["id"].asLong()] = t["tagged_people"]?.map { it.asLong() }?.toMutableSet() ?: mutableSetOf()
        }
        seed?.get("tags")?.forEach { t ->
            val id = t["id"].asLong()
            tags[id] = standIn.mapper.createObjectNode().put("id", id).put("tag_name", t["tag_name"].asText())
                .put("person_id", t["person_id"].asLong()).put("created_at", NOW).put("updated_at", NOW)
            taggings[id] = t["tagged_people"]?.map { it.asLong() }?.toMutableSet() ?: mutableSetOf()
            standIn.nextId = maxOf(standIn.nextId, id + 1)
        }
    }
}

private val contactsStates = WeakHashMap<BackendStandIn, ContactsState>()

/** The contacts routes' state of this stand-in (what the app created, renamed, deleted, attached). */
val BackendStandIn.contactsArea: ContactsState
    get() = synchronized(contactsStates) {
        contactsStates.getOrPut(this) { ContactsState(mapper.readTree(BackendStandIn.findSeedFile())["contacts_area"], this) }
    }

/** The labels of [user], as the full sync's labels file and the tag routes give them. */
internal fun BackendStandIn.labelsOf(user: BackendStandIn.User): List<ObjectNode> =
    contactsArea.tags.values.filter { it["person_id"].asLong() == user.personId }

private val CONNECTION_GROUPS = listOf("joins", "resignations")
/** PUT /c/{companyId}/{join|resignation}.json: the group of the connection, singular. */
private val COMPANY_CONNECTION = Regex("/c/(\\d+)/(join|resignation)\\.json")

private const val NOW = "2024-04-01T09:00:00+09:00"
private const val EXCHANGE_DATE = "2024-04-01"

internal fun BackendStandIn.contactsRoutes(call: BackendStandIn.Call): MockResponse? {
    val state = contactsArea
    val tagId = Regex("/tags/(\\d+)(/tagged_people)?\\.json").matchEntire(call.path)
    return when {
        call.key == "POST /tags.json" -> {
            val name = call.form["tag[tag_name]"].orEmpty()
            when {
                name.isEmpty() -> error(422, "invalid_tag_name", "The label name is empty.")
                state.tags.values.any { it["person_id"].asLong() == call.user.personId && it["tag_name"].asText() == name } ->
                    error(409, "duplicated_tag_name", "The label name is already used.")
                else -> {
                    val tag = mapper.createObjectNode().put("id", nextId++).put("tag_name", name)
                        .put("person_id", call.user.personId).put("created_at", NOW).put("updated_at", NOW)
                    state.tags[tag["id"].asLong()] = tag
                    json(201, mapper.createObjectNode().set<JsonNode>("tag", tag))
                }
            }
        }
        tagId != null -> {
            val id = tagId.groupValues[1].toLong()
            val tag = state.tags[id]?.takeIf { it["person_id"].asLong() == call.user.personId }
                ?: return error(404, "not_found", "No such label.")
            val people = state.taggings.getOrPut(id) { linkedSetOf() }
            val ids = { raw: String? -> raw.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() } }
            when (call.method + if (tagId.groupValues[2].isEmpty()) "" else " people") {
                "GET" -> json(200, mapper.createObjectNode().set<JsonNode>("tag", tag))
                "PUT" -> {
                    tag.put("tag_name", call.form["tag[tag_name]"].orEmpty()).put("updated_at", NOW)
                    json(200, mapper.createObjectNode().set<JsonNode>("tag", tag))
                }
                "DELETE" -> {
                    state.tags.remove(id)
                    state.taggings.remove(id)
                    json(200, mapper.createObjectNode())
                }
                "GET people" -> json(200, mapper.createObjectNode().also { body ->
                    val list = body.putArray("tagged_people")
                    people.forEach { list.addObject().putObject("tagged_person").put("tag_id", id).put("object_person_id", it) }
                })
                "POST people" -> {
                    people += ids(call.form["person_ids"])
                    json(200, mapper.createObjectNode())
                }
                "DELETE people" -> {
                    people -= ids(call.query("person_ids")).toSet()
                    json(200, mapper.createObjectNode())
                }
                else -> null
            }
        }
        call.method == "GET" && Regex("/people/\\d+/tags\\.json").matches(call.path) -> {
            // My labels on the person, each under "tag".
            val personId = call.path.split('/')[2].toLong()
            json(200, mapper.createObjectNode().also { body ->
                body.putArray("tags").also { a -> labelsOf(call.user).filter { personId in state.taggings[it["id"].asLong()].orEmpty() }.forEach { a.addObject().set<JsonNode>("tag", it) } }
            })
        }
        call.method == "PUT" && Regex("/people/\\d+/tags").matches(call.path) -> {
            // The person's labels become exactly tag_ids, among the signed-in user's labels.
            val personId = call.path.split('/')[2].toLong()
            val ids = mapper.readTree(call.body)["tag_ids"].map { it.asLong() }
            if (ids.any { id -> state.tags[id]?.get("person_id")?.asLong() != call.user.personId }) return error(404, "not_found", "No such label.")
            labelsOf(call.user).forEach { t ->
                val people = state.taggings.getOrPut(t["id"].asLong()) { linkedSetOf() }
                if (t["id"].asLong() in ids) people += personId else people -= personId
            }
            json(200, mapper.createObjectNode().also { body -> body.putArray("tags").also { a -> ids.forEach { a.add(state.tags[it]) } } })
        }
        call.key == "GET /skill_tagging_summaries.json" -> json(200, mapper.createObjectNode().also { body ->
            // The skills of the people in my network, with how many of them have each.
            val list = body.putArray("skill_tagging_summaries")
            state.skillTags.forEach { (id, tag) ->
                val count = state.skillTaggings[id].orEmpty().count { it in call.user.contacts }
                if (count > 0) list.addObject().put("tagged_count", count).putObject("skill_tag")
                    .put("id", id).put("skill_tag_group_id", tag["skill_tag_group_id"].asLong()).set<JsonNode>("name", tag["name"])
            }
        })
        call.method == "GET" && Regex("/skill_tags/\\d+/tagged_people\\.json").matches(call.path) -> {
            val tagged = state.skillTaggings[call.path.split('/')[2].toLong()] ?: return error(404, "not_found", "No such skill tag.")
            val (mine, others) = tagged.filter { it != call.user.personId }.partition { it in call.user.contacts }
            json(200, mapper.createObjectNode().also { body ->
                body.put("my_network_people_count", mine.size).putArray("my_network_people")
                    .also { a -> mine.forEach { a.addObject().putObject("person").put("person_id", it) } }
                val collaboratable = others.mapNotNull { people[it] }
                body.put("collaboratable_people_count", collaboratable.size).putArray("collaboratable_people").also { a ->
                    collaboratable.forEach { p ->
                        a.addObject().put("mutual_acquaintance_count", 0).put("person_kind", 1).putObject("person")
                            .put("person_id", p["person_id"].asLong()).put("photo_url", "").put("name", p["full_name"].asText())
                            .put("company", p["company_name"].asText()).put("department", p["department"].asText()).put("title", p["title"].asText())
                    }
                }
            })
        }
        call.key == "GET /friend_cards/invitation_candidates.json" ->
            json(200, mapper.createObjectNode().also { body ->
                // All contacts were exchanged on the full sync's exchange date; a period (from, to: yyyy-MM-dd) must hold it.
                val inPeriod = EXCHANGE_DATE >= (call.query("from") ?: EXCHANGE_DATE) && EXCHANGE_DATE <= (call.query("to") ?: EXCHANGE_DATE)
                body.putArray("person_ids").also { a -> if (inPeriod) invitationCandidates(call.user).forEach { a.add(it) } }
            })
        call.key == "POST /invitations/bulk_invitations.json" -> {
            val ids = mapper.readTree(call.body)?.get("person_ids")?.map { it.asLong() }.orEmpty()
            when {
                ids.isEmpty() -> error(422, "invalid_person_ids", "No one to invite.")
                !invitationCandidates(call.user).containsAll(ids) -> error(422, "invalid_person_ids", "Someone cannot be invited.")
                else -> {
                    state.invitations.getOrPut(call.user.personId) { linkedSetOf() } += ids
                    json(200, mapper.createObjectNode())
                }
            }
        }
        // invites one contact who has no account (the person detail's invite)
        call.key == "POST /invitations.json" -> {
            val id = call.form["person_id"]?.toLongOrNull()
            if (id == null || id !in invitationCandidates(call.user)) error(422, "invalid_person_id", "This person cannot be invited.")
            else {
                state.invitations.getOrPut(call.user.personId) { linkedSetOf() } += id
                json(201, mapper.createObjectNode())
            }
        }
        call.key == "POST /networks/search.json" -> {
            // All members' people and the companies whose name holds the keyword (the app retries any answer but 400, three times at most).
            val keyword = call.form["keyword"].orEmpty().trim()
            if (keyword.isEmpty()) return error(400, "invalid_keyword", "The keyword is empty.")
            val matches = { text: String? -> text.orEmpty().contains(keyword, ignoreCase = true) }
            val found = people.values.filter { p -> p["person_id"].asLong() != call.user.personId && (matches(p["full_name"]?.asText()) || matches(p["company_name"]?.asText())) }
            // A user who is not premium gets the first 3 people only; people_count still counts them all.
            val shown = if (call.user.premium) found else found.take(3)
            val foundCompanies = companies.values.filter { matches(it["name"]?.asText()) }
            json(200, mapper.createObjectNode().also { body ->
                val eight = body.putObject("eight").put("people_count", found.size).put("companies_count", foundCompanies.size)
                eight.putArray("people").also { a ->
                    shown.forEach { p ->
                        a.addObject().put("person_id", p["person_id"].asLong()).put("name", p["full_name"].asText()).put("company", p["company_name"]?.asText().orEmpty())
                            .put("department", p["department"]?.asText().orEmpty()).put("title", p["title"]?.asText().orEmpty()).put("photo_url", "")
                            .put("kind", 1)
                    }
                }
                eight.putArray("companies").also { a ->
                    foundCompanies.forEach { c -> a.addObject().put("company_id", c["company_id"].asText()).put("company_name", c["name"].asText()).put("url", c["url"]?.asText().orEmpty()) }
                }
            })
        }
        call.key == "GET /people/me/company/connections.json" -> json(200, mapper.createObjectNode().also { body ->
            val mine = state.companyConnections[call.user.personId]
            CONNECTION_GROUPS.forEach { group ->
                body.putArray(group).also { a ->
                    mine?.get(group)?.forEach { (companyId, status) ->
                        val company = companies.getValue(companyId)
                        a.addObject().put("status", status).putObject("company_profile").put("company_id", companyId.toString())
                            .put("company_name", company["name"].asText()).put("url", company["url"]?.asText().orEmpty())
                    }
                }
            }
        })
        call.method == "PUT" && COMPANY_CONNECTION.matches(call.path) -> {
            val (companyId, group) = COMPANY_CONNECTION.matchEntire(call.path)!!.destructured
            val status = call.form["status"]?.toIntOrNull()
            val connections = state.companyConnections[call.user.personId]?.get(group + "s")
            when {
                connections == null || companyId.toLong() !in connections -> error(404, "not_found", "No such company connection.")
                status != 0 && status != 1 -> error(422, "invalid_status", "The status must be 0 or 1.")
                else -> {
                    connections[companyId.toLong()] = status
                    json(200, mapper.createObjectNode())
                }
            }
        }
        call.key == "GET /company_update_notices.json" -> json(200, mapper.createObjectNode().also { body ->
            body.putArray("company_update_notices").addAll(state.companyUpdateNotices.filter { it["person_id"].asLong() == call.user.personId })
        })
        call.key == "PUT /company_update_notices/read.json" -> {
            state.companyUpdateNoticesReadAt[call.user.personId] = System.currentTimeMillis()
            json(200, mapper.createObjectNode())
        }
        call.method == "DELETE" && Regex("/company_update_notices/\\d+\\.json").matches(call.path) -> {
            val id = call.path.split('/')[2].removeSuffix(".json").toLong()
            if (state.companyUpdateNotices.removeIf { it["id"].asLong() == id && it["person_id"].asLong() == call.user.personId }) json(200, mapper.createObjectNode())
            else error(404, "not_found", "No such notice.")
        }
        // whether the user may create an account for their company: one they belong to, which has none yet
        call.key == "GET /affiliated_company.json" -> json(200, mapper.createObjectNode()
            .put("company_account_creatable", if (call.user.profile["company_id"]?.asLong()?.let { companies[it] } != null) 1 else 0))
        // the skills of people outside my network, each with how many such people have it and their photos
        call.key == "GET /collaboratable_people_recommendations.json" -> json(200, mapper.createObjectNode().also { body ->
            val list = body.putArray("collaboratable_people_recommendations")
            state.skillTags.forEach { (id, tag) ->
                val others = state.skillTaggings[id].orEmpty().filter { it != call.user.personId && it !in call.user.contacts }
                if (others.isNotEmpty()) list.addObject().put("collaboratable_people_count", others.size).also { r ->
                    r.putObject("skill_tag").put("id", id).put("skill_tag_group_id", tag["skill_tag_group_id"].asLong()).set<JsonNode>("name", tag["name"])
                    r.putArray("collaboratable_people").also { a -> others.forEach { a.addObject().put("photo_url", "") } }
                }
            }
        })
        call.method == "POST" && TEAM_SEARCH.matches(call.path) -> teamSearch(call, TEAM_SEARCH.matchEntire(call.path)!!.groupValues[1].toLong())
        call.method == "GET" && TEAM_PEOPLE.matches(call.path) -> teamPeople(call, TEAM_PEOPLE.matchEntire(call.path)!!.groupValues[1].toLong())
        else -> null
    }
}

/** The people [user] can invite to the service: those of their contacts who have no account and are not invited yet. */
internal fun BackendStandIn.invitationCandidates(user: BackendStandIn.User): List<Long> =
    user.contacts.filter { userByPersonId(it) == null && it !in contactsArea.invitations[user.personId].orEmpty() }

private val TEAM_PEOPLE = Regex("/team_network/(\\d+)/people\\.json")
private val TEAM_SEARCH = Regex("/team_network/(\\d+)/search\\.json")

/**
 * POST /team_network/{teamId}/search.json: the people the team collected whose name or company holds the keywords,
 * each with the member who met them last and how many members did, as TeamNetworkSearchResultItem reads them.
 */
private fun BackendStandIn.teamSearch(call: BackendStandIn.Call, teamId: Long): MockResponse {
    if (cards.teamMembers[call.user.eightUserId] != teamId) return error(403, "forbidden", "Not a member of this team.")
    val keyword = call.form["keywords"].orEmpty().trim()
    return json(200, mapper.createArrayNode().also { list ->
        cards.teams[teamId]?.get("shared_people")?.fields()?.forEach { (id, person) ->
            val collected = person["collected_cards"].toList()
            // a seed person is a user, found by their seed entry; one who is no seed person is the card the team collected (a scanned card), as in teamPeople
            val seed = people[id.toLong()]
            val entry = seed ?: collected.firstOrNull { it["is_main"]?.asBoolean() == true } ?: collected.first()
            if (listOf("full_name", "company_name").none { entry[it]?.asText().orEmpty().contains(keyword, ignoreCase = true) }) return@forEach
            val latest = collected.maxByOrNull { it["contacted_at"].asText() }!!
            list.addObject().put("latest_contacted_at", latest["contacted_at"].asText())
                .put("contacted_person_count", collected.map { it["contacted_person"]["person_id"].asLong() }.distinct().size).also { item ->
                    item.putObject("shared_person").put("person_id", id.toLong()).put("kind", if (seed != null) 1 else 3).put("linked", if (id.toLong() in call.user.contacts) 1 else 0)
                        .put("name", entry["full_name"]?.asText().orEmpty()).put("company", entry["company_name"]?.asText()).put("department", entry["department"]?.asText())
                        .put("title", entry["title"]?.asText()).put("photo_url", "")
                    item.putObject("latest_contacted_person").put("name", latest["contacted_person"]["name"].asText())
                }
        }
    })
}

/**
 * GET /team_network/{teamId}/people.json: the people the team collected (seed "cards_area.teams"), each with the member
 * who met them last, grouped as the app's SharedContactsFetcher reads them: by exchange month (sort 0, key "YYYY-MM") or
 * by name initial (sort 2, key 101..126 for A..Z, 303 for others); page (from 1) of per_page people.
 */
private fun BackendStandIn.teamPeople(call: BackendStandIn.Call, teamId: Long): MockResponse {
    if (cards.teamMembers[call.user.eightUserId] != teamId) return error(403, "forbidden", "Not a member of this team.")
    val sort = call.query("sort")?.toIntOrNull() ?: 0
    if (sort != 0 && sort != 2) return error(400, "invalid_sort", "Unsupported sort order.")
    val page = call.query("page")?.toIntOrNull() ?: 1
    val perPage = call.query("per_page")?.toIntOrNull() ?: 30
    val shared = cards.teams[teamId]?.get("shared_people")?.fields()?.asSequence()?.map { (id, person) ->
        val collected = person["collected_cards"].toList()
        val main = collected.firstOrNull { it["is_main"]?.asBoolean() == true } ?: collected.first()
        val latest = collected.maxByOrNull { it["contacted_at"].asText() }!!
        // a seed person is of their seed kind (a user unless told); one who is no seed person is the card the team collected (a scanned card)
        val seed = people[id.toLong()]
        val name = seed?.get("full_name")?.asText() ?: main["full_name"]?.asText().orEmpty()
        val key = if (sort == 0) latest["contacted_at"].asText().take(7)
        else name.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.let { (101 + (it - 'A')).toString() } ?: "303"
        Triple(key, if (sort == 0) latest["contacted_at"].asText() else name, mapper.createObjectNode().also { p ->
            p.putObject("shared_person").put("person_id", id.toLong()).put("name", name).put("company", main["company_name"].asText())
                .put("department", main["department"].asText()).put("title", main["title"].asText()).put("photo_url", "").put("kind", if (seed != null) seed["card_kind"]?.asInt() ?: 1 else 3)
            p.set<JsonNode>("latest_contacted_person", latest["contacted_person"].deepCopy<ObjectNode>().put("kind", 1))
            p.put("latest_contacted_at", latest["contacted_at"].asText())
        })
    }?.toList().orEmpty()
    val sorted = if (sort == 0) shared.sortedByDescending { it.second } else shared.sortedWith(compareBy({ it.first.toInt() }, { it.second }))
    val slice = sorted.drop((page - 1) * perPage).take(perPage)
    return json(200, mapper.createObjectNode().also { body ->
        body.put("total_hits", sorted.size).put("page", page)
        val groups = body.putArray("shared_people")
        slice.groupBy { it.first }.forEach { (key, rows) ->
            groups.addObject().put("key", key).putArray("people").also { a -> rows.forEach { a.add(it.third) } }
        }
    })
}
