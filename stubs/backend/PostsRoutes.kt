// Stand-in for the app's backend: the routes of posts, comments, likes, following, hiring, chat, events.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

/** What the posts area keeps for one stand-in: its seed (seed.json's "posts_area") and everything the app sends. */
class PostsState(seed: JsonNode?) {
    /** Smart-entry services: the link's service_id to the partner URL it redirects to. */
    val smartEntryServices: Map<String, String> =
        seed?.get("smart_entry_services")?.associate { it["service_id"].asText() to it["url"].asText() } ?: emptyMap()

    /** The people each user (by person id) follows, newest first. */
    val followingPeople: MutableMap<Long, MutableList<Long>> =
        seed?.get("following_people")?.fields()?.asSequence()?.associate { (k, v) -> k.toLong() to v.map { it.asLong() }.toMutableList() }?.toMutableMap()
            ?: mutableMapOf()

    /** Chat rooms: members by person id, visibility per member, messages oldest first. */
    class ChatRoom(val id: Long, val kind: Int, var name: String, val members: MutableList<Long>, val hiddenFor: MutableSet<Long>, val messages: MutableList<ObjectNode>)

    val chatRooms: MutableList<ChatRoom> = seed?.get("chat_rooms")?.map { r ->
        ChatRoom(
            r["id"].asLong(), r["kind"].asInt(), r["name"]?.asText() ?: "", r["members"].map { it.asLong() }.toMutableList(),
            mutableSetOf(), r["messages"]?.map { it.deepCopy<ObjectNode>() }?.toMutableList() ?: mutableListOf(),
        )
    }?.toMutableList() ?: mutableListOf()

    /** Posts by id: the author, kind (2001 user post, 2005 event share), message, publicity, likers, comments, when made (ms; posted_at shows whole seconds). */
    class Post(val id: Long, val kind: Int, val author: Long, var message: String, val postedAt: String, var publicity: Int,
               val detail: ObjectNode, val likers: MutableList<Long> = mutableListOf(), val comments: MutableList<Comment> = mutableListOf(),
               val madeAt: Long = parseStamp(postedAt).toInstant().toEpochMilli())
    class Comment(val id: Long, val author: Long, val message: String, val postedAt: String)

    val posts: MutableMap<Long, Post> = linkedMapOf<Long, Post>().also { map ->
        seed?.get("posts")?.forEach { p ->
            map[p["id"].asLong()] = Post(
                p["id"].asLong(), p["kind"].asInt(), p["author"].asLong(), p["message"].asText(), p["posted_at"].asText(), 0,
                (p["detail"] as? ObjectNode)?.deepCopy() ?: ObjectNode(com.fasterxml.jackson.databind.node.JsonNodeFactory.instance),
                p["likers"]?.map { it.asLong() }?.toMutableList() ?: mutableListOf(),
                p["comments"]?.map { c -> Comment(c["id"].asLong(), c["author"].asLong(), c["message"].asText(), c["posted_at"].asText()) }?.toMutableList() ?: mutableListOf(),
            )
        }
    }

    /** Problem reports on posts (POST /posts/{id}/advisories.json): post id, reporter's person id, kind. */
    class Advisory(val postId: Long, val reporter: Long, val kind: Int, val commentId: Long? = null)

    val advisories: MutableList<Advisory> = mutableListOf()

    /** The photos sent with posts (POST /posts.json's multipart_images[]), by image id. */
    val postImages: MutableMap<Long, ByteArray> = mutableMapOf()

    /** On-air events by id, with who takes part and who liked them. */
    class Event(val json: ObjectNode, val participants: MutableList<Long>, val likers: MutableSet<Long> = mutableSetOf())

    /** Job postings (hiring requirements) of the companies, in the shape mapJob reads. */
    val requirements: MutableList<ObjectNode> = seed?.get("requirements")?.map { it.deepCopy<ObjectNode>() }?.toMutableList() ?: mutableListOf()

    /** Who entered each job posting (person ids, by requirement id), the hiring action logs sent, and the reactions to hiring rooms. */
    val requirementEntries: MutableMap<Long, MutableSet<Long>> = mutableMapOf()
    val requirementActions: MutableList<JsonNode> = mutableListOf()
    val roomReactions: MutableMap<Long, Int> = mutableMapOf()
    /** When each person last marked the chat summary read (POST /chat/summary/mark_read.json). */
    val chatSummaryReadAt: MutableMap<Long, Long> = mutableMapOf()
    /** When each person last read the top of the feed (their last GET /feed.json with no cursor; a later page shows no new post), in ms, as a post's madeAt. */
    val feedReadAt: MutableMap<Long, Long> = mutableMapOf()

    /** Companies' visits to people's profiles (id, person_id visited, company_id). */
    val companyVisitNotices: List<JsonNode> = seed?.get("company_visit_notices")?.toList() ?: emptyList()

    /** The web pages a post may link to (url, title, site_name, description, image_url), as the link preview reads them. */
    val linkPages: Map<String, JsonNode> = seed?.get("link_pages")?.associate { it["url"].asText() to it } ?: emptyMap()

    val events: MutableMap<Long, Event> = seed?.get("onair_events")?.associate { e ->
        e["id"].asLong() to Event((e as ObjectNode).deepCopy().also { it.remove("participants") }, e["participants"]?.map { it.asLong() }?.toMutableList() ?: mutableListOf())
    }?.toMutableMap() ?: mutableMapOf()
}

private val postsStates = WeakHashMap<BackendStandIn, PostsState>()

val BackendStandIn.postsState: PostsState
    get() = synchronized(postsStates) {
        postsStates.getOrPut(this) { PostsState(mapper.readTree(BackendStandIn.findSeedFile())["posts_area"]) }
    }

internal fun BackendStandIn.postsRoutes(call: BackendStandIn.Call): MockResponse? = when (call.key) {
    "GET /smart_entry/service_url.json" -> postsState.smartEntryServices[call.query("service_id")]
        ?.let { json(200, mapper.createObjectNode().put("url", it)) }
        ?: json(400, mapper.createObjectNode().put("title", "Smart entry").put("message", "This entry link is not valid."))
    "GET /feed.json" -> feed(call)
    // a linked page's preview, for the pages the stand-in knows (it fetches nothing)
    "GET /feed/links/scraper.json" -> postsState.linkPages[call.query("url")]?.let { json(200, it.deepCopy<JsonNode>()) }
        ?: error(404, "not_found", "The page could not be read.")
    // the companies a post linking target_url may tag: those whose site the URL is on
    "POST /tag_candidate/companies.json" -> json(200, mapper.createObjectNode().also { body ->
        val host = runCatching { java.net.URI(call.form["target_url"].orEmpty()).host }.getOrNull()
        body.putObject("tag_candidate").putArray("company_tags").also { a ->
            companies.values.filter { host != null && runCatching { java.net.URI(it["url"].asText()).host }.getOrNull() == host }.forEach { c ->
                a.addObject().put("id", c["company_id"].asText()).put("name", c["name"].asText()).put("tag_name", c["name"].asText())
                    .put("address", "").put("logo_image_url", "")
            }
        }
    })
    // the unread counts: feed posts (the user's own too, as the feed shows them) since the user last read the feed, news and service messages not read, chat messages since the summary was read
    "GET /smart_devices/badge.json" -> {
        val me = call.user.personId
        val feedReadAt = postsState.feedReadAt[me] ?: Long.MIN_VALUE
        val authors = setOf(me) + postsState.followingPeople[me].orEmpty() + call.user.contacts
        val newsReadAt = myPageState.newsReadAt[call.user.eightUserId] ?: 0L
        val announced = { n: JsonNode -> parseStamp(n["announced_at"].asText()).toInstant().toEpochMilli() }
        json(200, mapper.createObjectNode()
            .put("feed", postsState.posts.values.count { it.author in authors && it.madeAt > feedReadAt })
            .put("news", myPageState.seed?.get("news")?.count { announced(it["news"]) > newsReadAt } ?: 0)
            .put("service_message", myPageState.seed?.get("service_messages")?.count { it["read"]?.asBoolean() != true } ?: 0)
            .put("talk", postsState.chatRooms.filter { me in it.members }.sumOf { r ->
                r.messages.count { it["visitor_id"]?.asLong() != me && it["post_at"].asLong() > (postsState.chatSummaryReadAt[me] ?: 0L) }
            }))
    }
    "POST /chat/summary/mark_read.json" -> {
        // every room's latest message counts as read by the user
        postsState.chatSummaryReadAt[call.user.personId] = System.currentTimeMillis()
        json(200, mapper.createObjectNode())
    }
    "GET /following/people.json" -> followingPeople(call)
    "DELETE /following/people.json" -> {
        val ids = call.query("ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
        postsState.followingPeople[call.user.personId]?.removeAll(ids)
        json(200, mapper.createObjectNode())
    }
    // The companies a user follows are the person area's set (POST|DELETE /c/{id}/follow.json, GET /following/companies.json).
    "DELETE /following/companies.json" -> {
        val ids = call.query("ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
        personState.followedCompanies[call.user.personId]?.removeAll(ids.toSet())
        json(200, mapper.createObjectNode())
    }
    "GET /chat/rooms.json" -> {
        val visible = call.query("is_visible")?.toBoolean() ?: true
        val rooms = postsState.chatRooms.filter { call.user.personId in it.members && (call.user.personId !in it.hiddenFor) == visible }
            .sortedByDescending { r -> r.messages.lastOrNull()?.get("post_at")?.asLong() ?: 0L }
        json(200, mapper.createObjectNode().also { body -> body.putArray("rooms").also { a -> rooms.forEach { a.add(roomJson(it, call.user)) } } })
    }
    "POST /chat/rooms.json" -> {
        val ids = formValues(call.body, "person_ids[]").mapNotNull { it.toLongOrNull() }
        if (ids.isEmpty() || ids.any { people[it] == null }) error(400, "bad_request", "Unknown members.") else {
            val room = PostsState.ChatRoom(nextId++, if (ids.size == 1) 1 else 3, "", (listOf(call.user.personId) + ids).distinct().toMutableList(), mutableSetOf(), mutableListOf())
            postsState.chatRooms += room
            json(201, roomJson(room, call.user))
        }
    }
    "GET /stamp/stamp_packages.json" -> json(200, mapper.createArrayNode().also { a -> chatState.stampPackages.forEach { a.add(it.deepCopy()) } })
    "POST /event_share_posts.json" -> {
        val parts = multipart(call)
        val eventId = parts["event_id"]?.firstOrNull()?.toLongOrNull()
        if (eventId == null || postsState.events[eventId] == null) {
            error(404, "not_found", "No such event.")
        } else {
            val post = newPost(call.user, 2005, parts["message"]?.firstOrNull() ?: "", mapper.createObjectNode().put("event_id", eventId))
            json(201, postJson(post, call.user))
        }
    }
    // tells the feed about my education records (PostKind EDUCATIONAL_RECORD, 1021): a post of the sent ones
    "POST /posts/educational_record_update.json" -> {
        val ids = formValues(call.body, "educational_record_ids[]")
        val records = myPageState.educationalRecords[call.user.eightUserId].orEmpty().filter { it["id"].asText() in ids }
        if (records.isEmpty()) error(422, "invalid_educational_record_ids", "No such educational record.")
        else {
            newPost(call.user, 1021, "", mapper.createObjectNode().also { it.putArray("educational_records").addAll(records.map { r -> r.deepCopy() }) })
            json(201, mapper.createObjectNode())
        }
    }
    // a post with its photos (served at /post_images/{id}), or a shared link (2002) as its card with the companies tagged
    "POST /posts.json" -> {
        val parts = multipart(call)
        val url = parts["url"]?.firstOrNull()
        val detail = (url?.let { postsState.linkPages[it]?.deepCopy<ObjectNode>() } ?: mapper.createObjectNode())
        if (url != null) {
            detail.put("url", url).put("site_name", detail["site_name"]?.asText().orEmpty()).put("image_size", "UNKNOWN").put("image_width", 0).put("image_height", 0)
                .put("hiring_post", parts["hiring_post"]?.firstOrNull() == "true")
            detail.putObject("company_tag").putArray("companies").also { a ->
                parts["tag[company_ids][]"].orEmpty().mapNotNull { it.toLongOrNull()?.let(companies::get) }.forEach { c ->
                    a.addObject().put("id", c["company_id"].asText()).put("name", c["name"].asText()).put("tag_name", c["name"].asText())
                        .put("address", "").put("logo_image_url", "")
                }
            }
        }
        val photos = multipartFiles(call, "multipart_images[]")
        if (photos.isNotEmpty()) detail.putArray("images").also { a ->
            photos.forEach { bytes ->
                val id = nextId++
                postsState.postImages[id] = bytes
                val image = javax.imageio.ImageIO.read(bytes.inputStream())
                a.addObject().put("path", "$endPoint/post_images/$id").put("thumbnail_width", image?.width ?: 0).put("thumbnail_height", image?.height ?: 0)
            }
        }
        json(201, postJson(newPost(call.user, if (url != null) 2002 else 2001, parts["message"]?.firstOrNull() ?: "", detail), call.user))
    }
    else -> postImageRoute(call) ?: postsByIdRoutes(call) ?: commentRoutes(call) ?: eventRoutes(call) ?: hiringRoutes(call) ?: timelineRoutes(call) ?: chatRoomRoutes(call) ?: stampPackageRoutes(call)
}

/** What the chat area keeps for one stand-in beside its rooms: the stamp packages (seed.json's "chat_area"). */
class ChatState(seed: JsonNode?) {
    val stampPackages: List<ObjectNode> = seed?.get("stamp_packages")?.map { it.deepCopy<ObjectNode>() } ?: emptyList()
}

private val chatStates = WeakHashMap<BackendStandIn, ChatState>()

val BackendStandIn.chatState: ChatState
    get() = synchronized(chatStates) {
        chatStates.getOrPut(this) { ChatState(mapper.readTree(BackendStandIn.findSeedFile())["chat_area"]) }
    }

private val STAMP_PACKAGE_PATH = Regex("/stamp/stamp_packages/([^/]+)\\.json")

/** One stamp package with its stamps. */
private fun BackendStandIn.stampPackageRoutes(call: BackendStandIn.Call): MockResponse? {
    val id = STAMP_PACKAGE_PATH.matchEntire(call.path)?.groupValues?.get(1) ?: return null
    if (call.method != "GET") return null
    return chatState.stampPackages.firstOrNull { it["id"].asText() == id }?.let { json(200, it.deepCopy()) }
        ?: error(404, "not_found", "No such stamp package.")
}

/** Every value of a repeated field of a form-urlencoded body. */
private fun formValues(body: String, name: String): List<String> = body.split('&').mapNotNull { pair ->
    val (k, v) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
    java.net.URLDecoder.decode(v, "UTF-8").takeIf { java.net.URLDecoder.decode(k, "UTF-8") == name }
}

private val CHAT_ROOM_PATH = Regex("/chat/rooms/(\\d+)(/messages|/visitors|/visitor)?\\.json")

/** One chat room and its messages, for its members only. */
private fun BackendStandIn.chatRoomRoutes(call: BackendStandIn.Call): MockResponse? {
    val match = CHAT_ROOM_PATH.matchEntire(call.path) ?: return null
    val room = postsState.chatRooms.firstOrNull { it.id == match.groupValues[1].toLong() && call.user.personId in it.members }
        ?: return error(404, "not_found", "No such room.")
    return when (call.method + " " + match.groupValues[2]) {
        "GET " -> json(200, roomJson(room, call.user))
        "PUT " -> {
            call.form["name"]?.let { room.name = it }
            call.form["is_visible"]?.toBoolean()?.let { if (it) room.hiddenFor -= call.user.personId else room.hiddenFor += call.user.personId }
            json(200, roomJson(room, call.user))
        }
        "GET /messages" -> {
            val anchor = call.query("post_at")?.toLongOrNull() ?: 0L
            val older = call.query("post_at_comparator") == "lt"
            val limit = call.query("limit")?.toIntOrNull() ?: 50
            val list = room.messages.filter { m -> m["post_at"].asLong().let { if (older) it < anchor else it > anchor } }
            json(200, mapper.createArrayNode().also { a -> (if (older) list.takeLast(limit) else list.take(limit)).forEach { a.add(messageJson(it, call.user)) } })
        }
        "POST /messages" -> {
            val sent = runCatching { mapper.readTree(call.body) }.getOrNull()
            val stamp = call.query("stamp_code")
            val stampJson = stamp?.let { code -> chatState.stampPackages.flatMap { it["stamps"] ?: emptyList() }.firstOrNull { it["code"].asText() == code } }
            if (stamp != null && stampJson == null) return error(400, "bad_request", "No such stamp.")
            val message = mapper.createObjectNode().put("id", "m-${room.id}-${nextId++}").put("kind", 1)
                .put("content_type", sent?.get("content_type")?.asInt() ?: call.query("content_type")?.toIntOrNull() ?: 1)
                .put("body", sent?.get("message_text")?.asText() ?: "").put("stamp_code", stamp ?: "")
                .put("post_at", maxOf(System.currentTimeMillis(), (room.messages.lastOrNull()?.get("post_at")?.asLong() ?: 0L) + 1))
                .put("visitor_id", call.user.personId)
            stampJson?.let { message.putObject("body").set<JsonNode>("stamp", it.deepCopy()) }
            room.messages += message
            json(201, messageJson(message, call.user))
        }
        // Adding members (RoomMemberRepository) answers the room with them; leaving drops the user from it.
        "POST /visitors" -> {
            val ids = formValues(call.body, "person_ids[]").mapNotNull { it.toLongOrNull() }
            if (ids.isEmpty() || ids.any { people[it] == null }) return error(400, "bad_request", "Unknown members.")
            ids.filter { it !in room.members }.forEach { room.members += it }
            json(200, roomJson(room, call.user))
        }
        // Marking the room read: each member's confirm time is the latest post's here, so the room comes back as it is.
        "PUT /visitor" -> json(200, roomJson(room, call.user))
        "DELETE /visitor" -> {
            room.members -= call.user.personId
            json(200, mapper.createObjectNode())
        }
        else -> null
    }
}

private fun BackendStandIn.messageJson(message: ObjectNode, me: BackendStandIn.User): ObjectNode = message.deepCopy().also { m ->
    m.remove("visitor_id")?.asLong()?.let { id ->
        m.putObject("visitor").put("id", id).put("latest_confirm_at", message["post_at"].asLong()).put("kind", 1).put("status", 1)
            .set<JsonNode>("profile", personJson(id, me))
    }
}

private val COMPANY_REQUIREMENTS_PATH = Regex("/c/(\\d+)/requirements(?:/([^/]+?)(/related_employees)?)?\\.json")

/**
 * A company's job postings, one of them by its id (the app's requirement "hash"), and the employees related to it:
 * the people of the company other than the caller. GET /hiring/bulk_fetch_requirements.json gives those of ids[].
 */
private fun BackendStandIn.hiringRoutes(call: BackendStandIn.Call): MockResponse? {
    hiringEntryRoutes(call)?.let { return it }
    if (call.key == "GET /hiring/bulk_fetch_requirements.json") {
        val ids = call.request.requestUrl!!.queryParameterValues("ids[]").mapNotNull { it?.toLongOrNull() }
        return json(200, mapper.createObjectNode().also { b -> b.putArray("requirements").addAll(postsState.requirements.filter { it["id"].asLong() in ids }) })
    }
    val match = COMPANY_REQUIREMENTS_PATH.matchEntire(call.path) ?: return null
    if (call.method != "GET") return null
    val companyId = match.groupValues[1]
    if (companies[companyId.toLong()] == null) return error(404, "not_found", "No such company.")
    val list = postsState.requirements.filter { it["company_id"].asText() == companyId }
    if (match.groupValues[2].isEmpty()) return json(200, mapper.createObjectNode().also { b -> b.putArray("requirements").addAll(list) })
    val requirement = list.firstOrNull { it["id"].asText() == match.groupValues[2] } ?: return error(404, "not_found", "No such requirement.")
    if (match.groupValues[3].isEmpty()) return json(200, requirement.deepCopy().put("is_entry_finished", call.user.personId in postsState.requirementEntries[requirement["id"].asLong()].orEmpty()))
    val employees = people.keys.filter { it != call.user.personId && companyOf(it) == companyId.toLong() }
    return json(200, mapper.createObjectNode().also { b -> b.putArray("related_employees").also { a -> employees.forEach { a.add(personJson(it)) } } })
}

private val HIRING_ENTRIES = Regex("/hiring/companies/(\\d+)/requirements/(\\d+)/entries")
private val REQUIREMENT_ENTRIES = Regex("/requirements/(\\d+)/entries\\.json")
private val REQUIREMENT_PAGE = Regex("/requirements/([^/.]+)")
private val HIRING_ROOM_REACTIONS = Regex("/hiring/rooms/(\\d+)/reactions\\.json")
private val COMPANY_VISIT_NOTICE = Regex("/hiring/company_visit_notices/(\\d+)\\.json")

/**
 * Entering a job posting (from its page, or from the web page that GET /requirements/{id} gives), the action logs of
 * job postings, reactions in a hiring room and a company's visit notice. An entry to a closed posting is refused.
 */
private fun BackendStandIn.hiringEntryRoutes(call: BackendStandIn.Call): MockResponse? {
    val entry = HIRING_ENTRIES.matchEntire(call.path)?.groupValues?.get(2) ?: REQUIREMENT_ENTRIES.matchEntire(call.path)?.groupValues?.get(1)
    if (entry != null && call.method == "POST") {
        val requirement = postsState.requirements.firstOrNull { it["id"].asText() == entry } ?: return error(404, "not_found", "No such requirement.")
        val open = requirement["status"].asInt() == 1 && java.time.OffsetDateTime.parse(requirement["end_date"].asText()).isAfter(java.time.OffsetDateTime.now())
        val entered = postsState.requirementEntries.getOrPut(requirement["id"].asLong()) { mutableSetOf() }
        val status = when { !open -> "requirement_expired"; call.user.personId in entered -> "already_applied"; else -> "success" }
        if (status == "success") entered += call.user.personId
        return if (HIRING_ENTRIES.matches(call.path)) {
            if (open) json(201, mapper.createObjectNode()) else error(400, "closed_requirement", "The requirement is closed.")
        } else json(201, mapper.createObjectNode().put("entry_status", status))
    }
    if (call.key == "POST /requirements/actions.json") {
        postsState.requirementActions.add(mapper.readTree(call.body)["actions"])
        return json(200, mapper.createObjectNode())
    }
    // a job posting as a web page (HiringRequirementsWebViewActivity): its title and description, and a link that enters it
    REQUIREMENT_PAGE.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { m ->
        val requirement = postsState.requirements.firstOrNull { it["id"].asText() == m.groupValues[1] } ?: return error(404, "not_found", "No such requirement.")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            "<html><body><h1>${requirement["title"].asText()}</h1><p>${requirement["job_description"].asText()}</p>" +
                "<a href=\"$endPoint/requirements/${requirement["id"].asText()}\">Entry</a></body></html>")
    }
    HIRING_ROOM_REACTIONS.matchEntire(call.path)?.takeIf { call.method == "POST" }?.let { m ->
        val room = postsState.chatRooms.firstOrNull { it.id == m.groupValues[1].toLong() && call.user.personId in it.members } ?: return error(404, "not_found", "No such room.")
        postsState.roomReactions[room.id] = mapper.readTree(call.body)["reaction_kind"].asInt()
        return json(200, roomJson(room, call.user))
    }
    COMPANY_VISIT_NOTICE.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { m ->
        val notice = postsState.companyVisitNotices.firstOrNull { it["id"].asText() == m.groupValues[1] && it["person_id"].asLong() == call.user.personId }
            ?: return error(404, "not_found", "No such notice.")
        val company = companies.getValue(notice["company_id"].asLong())
        return json(200, mapper.createObjectNode().put("company_id", company["company_id"].asText()).put("company_name", company["name"].asText())
            .put("company_logo_image_url", "").also { body ->
                body.putArray("requirements").addAll(postsState.requirements.filter { it["company_id"].asText() == company["company_id"].asText() })
            })
    }
    return null
}

private val POST_PATH = Regex("/posts/(\\d+)(/likes|/comments|/publicity|/advisories)?\\.json")

/** /posts/{id}.json and its likes, comments and publicity. */
private fun BackendStandIn.postsByIdRoutes(call: BackendStandIn.Call): MockResponse? {
    val match = POST_PATH.matchEntire(call.path) ?: return null
    val post = postsState.posts[match.groupValues[1].toLong()] ?: return error(404, "not_found", "No such post.")
    val mine = post.author == call.user.personId
    return when (call.method + " " + match.groupValues[2]) {
        // under "post", as CommentsSyncUseCase, PostLoader and the update reply (ListUpdateHandler) read it
        "GET " -> json(200, mapper.createObjectNode().set<JsonNode>("post", postJson(post, call.user)))
        "PUT " -> if (!mine) error(403, "forbidden", "Not your post.") else {
            post.message = call.form["message"] ?: post.message
            json(200, mapper.createObjectNode().set<JsonNode>("post", postJson(post, call.user)))
        }
        "DELETE " -> if (!mine) error(403, "forbidden", "Not your post.") else {
            postsState.posts.remove(post.id)
            json(200, mapper.createObjectNode())
        }
        "PUT /publicity" -> if (!mine) error(403, "forbidden", "Not your post.") else {
            post.publicity = call.form["publicity"]?.toIntOrNull() ?: post.publicity
            json(200, mapper.createObjectNode())
        }
        "GET /likes" -> json(200, mapper.createObjectNode().also { b -> b.putArray("likes").also { a -> post.likers.forEach { a.addObject().set<JsonNode>("like", likeJson(it, call.user)) } } })
        "POST /likes" -> {
            if (call.user.personId !in post.likers) post.likers += call.user.personId
            json(200, mapper.createObjectNode())
        }
        "DELETE /likes" -> {
            post.likers -= call.user.personId
            json(200, mapper.createObjectNode())
        }
        "GET /comments" -> json(200, mapper.createObjectNode().also { b -> b.putArray("comments").also { a -> post.comments.forEach { a.addObject().set<JsonNode>("comment", commentJson(it, call.user)) } } })
        "POST /comments" -> {
            val comment = PostsState.Comment(nextId++, call.user.personId, call.form["message"].orEmpty(), stamp())
            post.comments += comment
            json(201, mapper.createObjectNode().set<JsonNode>("comment", commentJson(comment, call.user)))
        }
        "POST /advisories" -> {
            postsState.advisories += PostsState.Advisory(post.id, call.user.personId, call.form["kind"]?.toIntOrNull() ?: 0)
            json(200, mapper.createObjectNode())
        }
        else -> null
    }
}

private val COMMENT_PATH = Regex("/posts/(\\d+)/comments/(\\d+)(/advisories)?\\.json")

/** One comment of a post: its author deletes it, anyone reports it. */
private fun BackendStandIn.commentRoutes(call: BackendStandIn.Call): MockResponse? {
    val match = COMMENT_PATH.matchEntire(call.path) ?: return null
    val post = postsState.posts[match.groupValues[1].toLong()] ?: return error(404, "not_found", "No such post.")
    val comment = post.comments.firstOrNull { it.id == match.groupValues[2].toLong() } ?: return error(404, "not_found", "No such comment.")
    return when (call.method + " " + match.groupValues[3]) {
        "DELETE " -> if (comment.author != call.user.personId) error(403, "forbidden", "Not your comment.") else {
            post.comments -= comment
            json(200, mapper.createObjectNode())
        }
        "POST /advisories" -> {
            postsState.advisories += PostsState.Advisory(post.id, call.user.personId, call.form["kind"]?.toIntOrNull() ?: 0, comment.id)
            json(200, mapper.createObjectNode())
        }
        else -> null
    }
}

private val EVENT_PATH = Regex("/onair/events/(\\d+)(/attend|/likes|/participants)?(?:/(\\d+))?\\.json")

/** /onair/events/{id}.json, attend, likes and participants (joining sets the reminder). */
private fun BackendStandIn.eventRoutes(call: BackendStandIn.Call): MockResponse? {
    val match = EVENT_PATH.matchEntire(call.path) ?: return null
    val event = postsState.events[match.groupValues[1].toLong()] ?: return error(404, "not_found", "No such event.")
    val me = call.user.personId
    return when (call.method + " " + match.groupValues[2]) {
        "GET " -> json(200, eventJson(event, call.user))
        "POST /attend" -> { if (me !in event.participants) event.participants += me; json(200, mapper.createObjectNode()) }
        "POST /participants" -> { if (me !in event.participants) event.participants += me; json(201, mapper.createObjectNode()) }
        "DELETE /participants" -> { event.participants -= match.groupValues[3].toLong(); json(200, mapper.createObjectNode()) }
        "POST /likes" -> { event.likers += me; json(200, mapper.createObjectNode()) }
        "DELETE /likes" -> { event.likers -= me; json(200, mapper.createObjectNode()) }
        else -> null
    }
}


private fun BackendStandIn.newPost(user: BackendStandIn.User, kind: Int, message: String, detail: ObjectNode): PostsState.Post =
    PostsState.Post(nextId++, kind, user.personId, message, stamp(), 0, detail, madeAt = clock.millis()).also { postsState.posts[it.id] = it }

/** A person's profile as PersonMapper reads it (name, company, department, title). */
private fun BackendStandIn.personJson(personId: Long, me: BackendStandIn.User? = null): ObjectNode {
    if (me != null && personId == me.personId) return profileOf(me).also { it.put("name", it["full_name"]?.asText()).put("company", it["company_name"]?.asText()) }
    val p = people[personId]
    return mapper.createObjectNode().put("person_id", personId).put("is_me", false).put("name", p?.get("full_name")?.asText())
        .put("company", p?.get("company_name")?.asText()).put("department", p?.get("department")?.asText()).put("title", p?.get("title")?.asText())
        .also { if (me != null) it.put("linked", personId in me.contacts).put("feed_followed", postsState.followingPeople[me.personId]?.contains(personId) == true) }
}

private fun BackendStandIn.likeJson(personId: Long, me: BackendStandIn.User): ObjectNode =
    mapper.createObjectNode().put("person_id", personId).put("liked_at", stamp()).set("owner_person", personJson(personId, me))

private fun BackendStandIn.commentJson(c: PostsState.Comment, me: BackendStandIn.User): ObjectNode = mapper.createObjectNode()
    .put("id", c.id.toString()).put("message", c.message).put("posted_at", c.postedAt).put("likes_count", 0).put("already_liked", false)
    .also { it.putObject("publisher").put("kind", 1).set<JsonNode>("profile", personJson(c.author, me)) }

/** A post in the shape FeedPostMapper reads. */
private fun BackendStandIn.postJson(post: PostsState.Post, me: BackendStandIn.User): ObjectNode {
    val body = mapper.createObjectNode().put("id", post.id.toString()).put("kind", post.kind).put("message", post.message)
        .put("posted_at", post.postedAt).put("likes_count", post.likers.size).put("comments_count", post.comments.size)
        .put("shares_count", 0).put("already_liked", me.personId in post.likers).put("publicity", post.publicity).put("is_shareable", true)
    body.set<JsonNode>("detail", post.detail)
    // the likes, as FeedPostMapper reads them (the liked-people summary and its link to the list)
    body.putArray("likes").also { a -> post.likers.forEach { a.addObject().set<JsonNode>("like", likeJson(it, me)) } }
    body.putObject("publisher").put("kind", 1).set<JsonNode>("profile", personJson(post.author, me))
    return body
}

/** An on-air event in the shape EventJsonUpserter reads, with the user's own context. */
private fun BackendStandIn.eventJson(event: PostsState.Event, me: BackendStandIn.User): ObjectNode {
    val body = event.json.deepCopy()
    fun summary(ids: List<Long>) = mapper.createObjectNode().put("count", ids.size).also { s ->
        s.putArray("participants").also { a -> ids.forEach { id -> a.addObject().put("id", id).set<JsonNode>("profile", personJson(id, me)) } }
    }
    val others = event.participants.filter { it != me.personId }
    body.putObject("context_info").put("liked", me.personId in event.likers).put("will_remind", me.personId in event.participants)
        .put("as_owner", false).put("as_speaker", false)
        .also {
            it.set<JsonNode>("owner_and_speaker_participant_summary", summary(emptyList()))
            it.set<JsonNode>("linked_participant_summary", summary(others.filter { id -> id in me.contacts }))
            it.set<JsonNode>("participant_summary", summary(event.participants))
        }
    return body
}

/** The form fields of a multipart/form-data body, by name. */
private fun multipart(call: BackendStandIn.Call): Map<String, List<String>> {
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
    if (boundary.isEmpty()) return emptyMap()
    return call.body.split("--$boundary").mapNotNull { part ->
        val headers = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }.groupBy({ it.first }, { it.second })
}

/** The files of a multipart/form-data body's field [name], byte for byte. */
private fun multipartFiles(call: BackendStandIn.Call, name: String): List<ByteArray> {
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyList()
    // the body's bytes one char each (ISO-8859-1), so that a file part keeps its bytes
    return String(call.raw, Charsets.ISO_8859_1).split("--$boundary").filter { it.substringBefore("\r\n\r\n", "").contains("name=\"$name\"") }
        .map { it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
}

/** A post's photo as it was sent. */
private fun BackendStandIn.postImageRoute(call: BackendStandIn.Call): MockResponse? {
    val id = Regex("/post_images/(\\d+)").matchEntire(call.path)?.groupValues?.get(1)?.toLong()?.takeIf { call.method == "GET" } ?: return null
    return postsState.postImages[id]?.let { MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(it)) }
        ?: error(404, "not_found", "No such image.")
}

/** A chat room as RoomJsonMapper reads it; each member is a visitor whose id is the person id. */
private fun BackendStandIn.roomJson(room: PostsState.ChatRoom, me: BackendStandIn.User): ObjectNode {
    val latest = room.messages.lastOrNull()
    val body = mapper.createObjectNode().put("id", room.id).put("kind", room.kind).put("name", room.name).put("photo_url", "")
        .put("latest_post_at", latest?.get("post_at")?.asLong() ?: 0L)
        .put("latest_message", latest?.get("body")?.asText() ?: "")
        .put("latest_message_content_type", latest?.get("content_type")?.asInt() ?: 1)
        .put("is_visible", me.personId !in room.hiddenFor)
    latest?.get("visitor_id")?.let { body.put("latest_post_visitor_id", it.asLong()) }
    val visitors = body.putArray("visitors")
    room.members.forEach { id ->
        val profile = if (id == me.personId) profileOf(me) else people[id]?.let { p ->
            mapper.createObjectNode().put("person_id", id).put("name", p["full_name"]?.asText())
                .put("company", p["company_name"]?.asText()).put("department", p["department"]?.asText()).put("title", p["title"]?.asText())
        }
        profile?.put("name", profile["name"]?.asText() ?: profile["full_name"]?.asText())
        visitors.addObject().put("id", id).put("latest_confirm_at", latest?.get("post_at")?.asLong() ?: 0L).put("kind", 1).put("status", 1)
            .set<JsonNode>("profile", profile)
    }
    return body
}

/** One page of the people the user follows, in the shape PersonMapper.personFromJson reads; per_page 0 gives only the count. */
private fun BackendStandIn.followingPeople(call: BackendStandIn.Call): MockResponse {
    val ids = postsState.followingPeople[call.user.personId].orEmpty()
    val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val perPage = call.query("per_page")?.toIntOrNull() ?: 30
    val body = mapper.createObjectNode().put("total_count", ids.size)
    val list = body.putArray("people")
    ids.drop((page - 1) * perPage).take(perPage).mapNotNull { people[it] }.forEach { p ->
        list.addObject().put("person_id", p["person_id"].asLong()).put("name", p["full_name"]?.asText())
            .put("company", p["company_name"]?.asText()).put("department", p["department"]?.asText())
            .put("title", p["title"]?.asText()).put("kind", 1)
    }
    return json(200, body)
}

/**
 * The home feed: the posts of the user, of the people they follow and of their contacts, newest first, one post a
 * thread, in the shape PostQueries.parseThreads reads; the cursor is the id of the page's last post.
 */
private fun BackendStandIn.feed(call: BackendStandIn.Call): MockResponse {
    val me = call.user.personId
    val authors = setOf(me) + postsState.followingPeople[me].orEmpty() + call.user.contacts
    if (call.query("cursor") == null) postsState.feedReadAt[me] = clock.millis()
    return json(200, mapper.createObjectNode().set("feed", threads(call) { it.author in authors }))
}

/**
 * One page of the posts that [included] picks, newest first, as threads with the cursor of the next page. The end is an
 * empty page, which is how FeedSaveFunction and TimelineSaveTransaction read it: they ask again with no cursor (from the
 * newest post) when the cursor is null.
 */
private fun BackendStandIn.threads(call: BackendStandIn.Call, included: (PostsState.Post) -> Boolean): ObjectNode {
    val all = postsState.posts.values.filter(included).sortedByDescending { it.postedAt }
    val after = call.query("cursor")?.toLongOrNull()
    val from = if (after == null) 0 else all.indexOfFirst { it.id == after } + 1
    val page = all.drop(from).take(call.query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20)
    val feed = mapper.createObjectNode()
    val threads = feed.putArray("threads")
    page.forEach { post ->
        threads.addObject().putObject("thread").put("delivered_at", post.postedAt)
            .putArray("posts").addObject().set<JsonNode>("post", postJson(post, call.user))
    }
    if (page.isNotEmpty()) feed.put("cursor", page.last().id.toString()) else feed.putNull("cursor")
    return feed
}

private val PERSON_TIMELINE = Regex("/p/(\\d+)/timeline\\.json")
private val COMPANY_TIMELINE = Regex("/c/(\\d+)/timeline\\.json")

/** A person's posts (under "timeline", as TimelineSaveTransaction reads them), or the posts of a company's people. */
private fun BackendStandIn.timelineRoutes(call: BackendStandIn.Call): MockResponse? {
    if (call.method != "GET") return null
    PERSON_TIMELINE.matchEntire(call.path)?.let { m ->
        val id = m.groupValues[1].toLong()
        if (people[id] == null && userByPersonId(id) == null) return error(404, "not_found", "No such person.")
        return json(200, mapper.createObjectNode().set("timeline", threads(call) { it.author == id }))
    }
    val companyId = COMPANY_TIMELINE.matchEntire(call.path)?.groupValues?.get(1)?.toLong() ?: return null
    if (companies[companyId] == null) return error(404, "not_found", "No such company.")
    return json(200, threads(call) { post -> companyOf(post.author) == companyId })
}

/** The company of a seed person or of a user, by person id. */
private fun BackendStandIn.companyOf(personId: Long): Long? =
    (people[personId] ?: userByPersonId(personId)?.profile)?.get("company_id")?.asLong()
