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

    init {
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

private const val NOW = "2024-04-01T09:00:00+09:00"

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
        else -> null
    }
}
