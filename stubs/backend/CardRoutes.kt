// Stand-in for the app's backend: the routes of cards: scanned friend cards, my cards, card exchange tokens, QR and virtual cards, and the team network's shared people (collected cards, shared memos).
package backend

import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.WeakHashMap

/** What the app has sent to the card routes of one stand-in, per user (by member id). */
class CardState {
    /** The ID codes for outside scanning services (POST /scanner_operator/requesters.json). */
    val scannerRequesters = mutableMapOf<Long, ObjectNode>()
    /** The token of each user's virtual card URL (its QR code); a refresh issues a new one. */
    val virtualCardTokens = mutableMapOf<Long, String>()
    /** Partners' virtual cards offered for exchange (seed.json "welrerio_virtual_cards"), by exchange code. */
    val offeredVirtualCards = mutableMapOf<String, ObjectNode>()
    /** The exchange tokens of the virtual cards each user received (POST /welrerio_virtual_cards.json). */
    val receivedVirtualCards = mutableMapOf<Long, MutableList<Long>>()
    /** The exchange tokens for which each user sent their own card back (returned_card.json). */
    val returnedVirtualCards = mutableMapOf<Long, MutableList<Long>>()
    /** The friend cards each user uploaded (POST /friend_cards.json): the answer's card plus the form fields and file names sent. */
    val friendCards = mutableMapOf<Long, MutableList<ObjectNode>>()
    /** The OCR results of the card images each user uploaded (POST /ocr_result_cards.json), with the image's file name. */
    val ocrResults = mutableMapOf<Long, MutableList<ObjectNode>>()
    /** Touch-exchange tokens by code: the seed's (seed.json "smart_exchange_tokens") and those the app issued. */
    val exchangeTokens = mutableMapOf<String, ObjectNode>()
    /** The touch exchanges each user requested (POST /smart_exchange/tokens/{code}/exchange): the partner's token codes. */
    val touchExchanges = mutableMapOf<Long, MutableList<String>>()
    /** The comments and the friends (card ids) told about each new card of mine, by card id. */
    val noticeComments = mutableMapOf<Long, String>()
    val noticedFriends = mutableMapOf<Long, List<Long>>()
    /** The team (company premium) each user belongs to, by member id: only a test's own [joinTeam] adds one. */
    val teamMembers = mutableMapOf<Long, Long>()
    /** The teams of seed.json "cards_area.teams", by team id: the people they share (collected cards, contacts, memos). */
    val teams = mutableMapOf<Long, ObjectNode>()
    /** The team's shared memos by (team id, person id), as the app created and edited them. */
    val sharedMemos = mutableMapOf<Pair<Long, Long>, MutableList<ObjectNode>>()
    /** The addresses each user mailed their profile to (POST /my_profile/send_mail.json), in order. */
    val profileMails = mutableMapOf<Long, MutableList<String>>()
}

/** Makes [mail]'s user a member of seed team [teamId] (as a company premium contract would): the user status then names the team. */
fun BackendStandIn.joinTeam(mail: String, teamId: Long = 5001) = synchronized(this) {
    require(cards.teams.containsKey(teamId)) { "no seed team $teamId" }
    cards.teamMembers[user(mail)!!.eightUserId] = teamId
}

/** The user status's function_switches.team (UserStatusSyncUseCase stores the team ids; its presence marks a team member). */
internal fun BackendStandIn.teamSwitches(user: BackendStandIn.User, switches: ObjectNode) {
    cards.teamMembers[user.eightUserId]?.let { switches.putArray("team").addObject().put("team_id", it) }
}

private val cardStates = WeakHashMap<BackendStandIn, CardState>()

/** The card routes' state of this stand-in. */
val BackendStandIn.cards: CardState get() = synchronized(cardStates) {
    cardStates.getOrPut(this) {
        CardState().also { state ->
            mapper.readTree(BackendStandIn.findSeedFile())["cards_area"]?.get("welrerio_virtual_cards")?.forEach {
                state.offeredVirtualCards[it["exchange_code"].asText()] = it.deepCopy()
            }
            mapper.readTree(BackendStandIn.findSeedFile())["cards_area"]?.get("smart_exchange_tokens")?.forEach {
                state.exchangeTokens[it["code"].asText()] = it.deepCopy()
            }
            mapper.readTree(BackendStandIn.findSeedFile())["cards_area"]?.get("teams")?.forEach {
                state.teams[it["team_id"].asLong()] = it.deepCopy()
            }
        }
    }
}

private val MY_CARD = Regex("/my_cards/(\\d+)\\.json")
private val NOTICE_COMMENT = Regex("/my_cards/(\\d+)/notice_comment\\.json")
private val NOTICE_FRIENDS = Regex("/my_cards/(\\d+)/update_notice_to_friends\\.json")
private val EIGHT_CARDS = Regex("/people/(\\d+)/eight_cards\\.json")
private val TOKEN_EXCHANGE = Regex("/smart_exchange/tokens/([^/]+)/exchange")
private val TOKEN = Regex("/smart_exchange/tokens/([^/.]+)\\.json")
private val TOKEN_REVOKE = Regex("/smart_exchange/tokens/([^/]+)/revoke\\.json")
private val MY_CARD_CAREER_DATE = Regex("/my_cards/(\\d+)/carrier_date\\.json")
private val MY_CARD_JOB_STATUS = Regex("/my_cards/(\\d+)/change_job_status\\.json")
private val CARD_ROTATE = Regex("/(my_cards|friend_cards)/(\\d+)/rotate\\.json")
private val CARD_IMAGE = Regex("/(my_card_images|personal_card_images)/(\\d+|display_card)(?:\\.json)?")
private val PERSON_CARD_IMAGE = Regex("/(?:p|people)/(\\d+)/(?:career_images/(\\d+)\\.json|display_career_image\\.json|personal_cards/display_card_image)")
private val EIGHT_CONNECT = Regex("/virtual_cards/([^/]+)/eight_connect\\.json")
private val RETURNED_CARD = Regex("/welrerio_virtual_cards/(\\d+)/returned_card\\.json")
private val PARTNER_PART = Regex("/people/(\\d+)/(eight_cards|social_accounts|tags|contact_exchange_dates)\\.json")

private val TEAM_SHARED_TAGS = Regex("/team_network/(\\d+)/shared_tags\\.json")
private val TEAM_UNTAGGING = Regex("/team_network/(\\d+)/shared_tags/(\\d+)/untagging_people\\.json")
private val TEAM_CARD_IMAGE = Regex("/career_images/(\\d+)\\.json|/display_career_image\\.json")
private val TEAM_PERSON = Regex("/team_network/(\\d+)/people/(\\d+)(\\.json|/.*)")

internal fun BackendStandIn.cardRoutes(call: BackendStandIn.Call): MockResponse? = when {
    // the team's shared tags, each with how many people carry it
    call.method == "GET" && TEAM_SHARED_TAGS.matches(call.path) -> TEAM_SHARED_TAGS.matchEntire(call.path)!!.groupValues[1].toLong().let { teamId ->
        if (cards.teamMembers[call.user.eightUserId] != teamId) error(403, "forbidden", "Not a member of this team.")
        else json(200, mapper.createObjectNode().also { body ->
            body.putArray("shared_tags").also { a ->
                teamSharedTags(teamId).forEach { t -> a.addObject().put("tagged_person_count", t["tagged_people"].size()).set<ObjectNode>("shared_tag", sharedTagJson(t, teamId)) }
            }
        })
    }
    // takes a shared tag off the people named (shared_person_ids[])
    call.method == "POST" && TEAM_UNTAGGING.matches(call.path) -> TEAM_UNTAGGING.matchEntire(call.path)!!.groupValues.let { (_, team, tag) ->
        val shared = teamSharedTags(team.toLong()).firstOrNull { it["id"].asText() == tag }
        when {
            cards.teamMembers[call.user.eightUserId] != team.toLong() -> error(403, "forbidden", "Not a member of this team.")
            shared == null -> error(404, "not_found", "No such shared tag.")
            else -> {
                val ids = call.body.split('&').filter { it.startsWith("shared_person_ids") }.map { java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8").toLong() }
                (shared["tagged_people"] as com.fasterxml.jackson.databind.node.ArrayNode).removeAll { it.asLong() in ids }
                json(200, mapper.createObjectNode())
            }
        }
    }
    TEAM_PERSON.matches(call.path) -> TEAM_PERSON.matchEntire(call.path)!!.groupValues.let { teamPersonRoutes(call, it[1].toLong(), it[2].toLong(), it[3]) }
    call.method == "DELETE" && MY_CARD.matches(call.path) -> {
        val cardId = MY_CARD.matchEntire(call.path)!!.groupValues[1].toLong()
        if (call.user.cards.removeIf { it["card_id"].asLong() == cardId }) json(200, mapper.createObjectNode())
        else error(404, "not_found", "No such card.")
    }
    call.method == "PUT" && MY_CARD.matches(call.path) -> myCard(call, MY_CARD)?.let { card ->
        // the card's fields as edited (eight_card[front_*], career dates)
        call.form.forEach { (key, value) ->
            val field = key.removePrefix("eight_card[").removeSuffix("]")
            if (key.startsWith("eight_card[")) card.put(MY_CARD_KEYS[field] ?: field, value)
        }
        json(200, mapper.createObjectNode())
    } ?: error(404, "not_found", "No such card.")
    call.key == "PUT /my_cards/history.json" -> cardHistory(call)
    call.method == "PUT" && MY_CARD_CAREER_DATE.matches(call.path) -> myCard(call, MY_CARD_CAREER_DATE)?.let { card ->
        listOf("career_date_from", "career_date_to").forEach { card.put(it, call.form["eight_card[$it]"] ?: "") }
        json(200, mapper.createObjectNode())
    } ?: error(404, "not_found", "No such card.")
    call.method == "POST" && MY_CARD_JOB_STATUS.matches(call.path) -> myCard(call, MY_CARD_JOB_STATUS)?.let { card ->
        val status = mapper.readTree(call.body)?.get("job_status")?.asText() ?: return error(422, "invalid_job_status", "The job status is required.")
        card.put("job_status", status)
        json(200, mapper.createObjectNode())
    } ?: error(404, "not_found", "No such card.")
    call.method == "POST" && CARD_ROTATE.matches(call.path) -> {
        val (kind, id) = CARD_ROTATE.matchEntire(call.path)!!.destructured
        val card = if (kind == "my_cards") call.user.cards.firstOrNull { it["card_id"].asLong() == id.toLong() } else friendCardOf(call.user, id.toLong())
        val side = if (call.form["side"] == "B") "back" else "front"
        if (card == null) error(404, "not_found", "No such card.")
        else {
            card.put("${side}_rotation", (card["${side}_rotation"]?.asInt() ?: 0) + (call.form["angle"]?.toIntOrNull() ?: 0))
            json(200, mapper.createObjectNode())
        }
    }
    // a card's image: one of mine (display_card: my main card) or a friend card of mine, by card id
    call.method == "GET" && CARD_IMAGE.matches(call.path) -> {
        val (kind, id) = CARD_IMAGE.matchEntire(call.path)!!.destructured
        val card = if (kind == "my_card_images") call.user.cards.firstOrNull { id == "display_card" || it["card_id"].asText() == id } else id.toLongOrNull()?.let { friendCardOf(call.user, it) }
        cardImageOf(card, call)
    }
    // a person's card image (a card of theirs by id, or their display card), as the image URLs of users' and friends' cards name it
    call.method == "GET" && PERSON_CARD_IMAGE.matches(call.path) -> {
        val (personId, cardId) = PERSON_CARD_IMAGE.matchEntire(call.path)!!.destructured
        cardImageOf(personCard(call.user, personId.toLong(), cardId.toLongOrNull()), call)
    }
    call.key == "GET /my_cards.json" -> json(200, mapper.createObjectNode().also { body ->
        val list = body.putArray("my_cards")
        call.user.cards.forEachIndexed { i, c -> list.addObject().set<ObjectNode>("my_card", myCardOf(call.user, c, i)) }
    })
    call.key == "POST /my_cards.json" -> createMyCard(call)
    call.method == "POST" && NOTICE_COMMENT.matches(call.path) -> {
        val cardId = NOTICE_COMMENT.matchEntire(call.path)!!.groupValues[1].toLong()
        if (call.user.cards.none { it["card_id"].asLong() == cardId }) error(404, "not_found", "No such card.")
        else {
            cards.noticeComments[cardId] = call.query("body") ?: ""
            json(200, mapper.createObjectNode())
        }
    }
    call.method == "POST" && NOTICE_FRIENDS.matches(call.path) -> {
        val cardId = NOTICE_FRIENDS.matchEntire(call.path)!!.groupValues[1].toLong()
        val friendCardIds = call.body.split('&').filter { it.startsWith("friend_card_ids") }
            .map { java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8").toLong() }
        if (call.user.cards.none { it["card_id"].asLong() == cardId }) error(404, "not_found", "No such card.")
        else {
            cards.noticedFriends[cardId] = friendCardIds
            json(200, mapper.createObjectNode())
        }
    }
    call.key == "POST /scanner_operator/requesters.json" -> {
        val requester = mapper.createObjectNode()
            .put("request_code", UUID.randomUUID().toString().replace("-", "").take(8).uppercase())
            .put("expires_at", System.currentTimeMillis() / 1000 + 30 * 24 * 3600)
        cards.scannerRequesters[call.user.eightUserId] = requester
        json(201, requester)
    }
    call.key == "GET /my_virtual_card.json" -> json(200, myVirtualCard(call.user))
    // the QR code of my virtual card URL, as a PNG of the asked size (QrCodeUrlBuilder: width, height)
    call.key == "GET /my_virtual_card/qr_code/download.png" -> {
        val url = myVirtualCard(call.user)["virtual_card_url"].asText()
        val bits = com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE,
            call.query("width")?.toIntOrNull() ?: 268, call.query("height")?.toIntOrNull() ?: 268)
        val image = java.awt.image.BufferedImage(bits.width, bits.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        png(image)
    }
    call.key == "POST /my_virtual_card/token/refresh.json" -> {
        cards.virtualCardTokens[call.user.eightUserId] = UUID.randomUUID().toString().replace("-", "")
        json(200, myVirtualCard(call.user))
    }
    call.key == "POST /friend_cards.json" -> createFriendCard(call)
    call.key == "POST /personal_card_images/recognition.json" -> {
        val image = multipartFields(call)["card_images[]"]
        if (image == null) {
            error(422, "invalid_image", "A card image is required.")
        } else {
            // The stand-in reads no text off the image: the card's items come back empty for the user to fill in.
            val id = nextId++
            cards.ocrResults.getOrPut(call.user.eightUserId) { mutableListOf() } += mapper.createObjectNode().put("id", id).put("image", image)
            json(200, mapper.createObjectNode().put("ocr_result_card_id", id).also { body ->
                body.putArray("recognition_results").addObject().put("rotation_angle", 0)
                    .putObject("card_items").put("full_name", "").put("company_name", "").put("email", "")
            })
        }
    }
    call.key == "POST /ocr_result_cards.json" -> {
        val image = multipartFields(call)["front_image[data_multipart]"]
        if (image == null) {
            error(422, "invalid_image", "A card image is required.")
        } else {
            // The stand-in reads no text off the image: the result has the card's fields empty.
            val result = mapper.createObjectNode().put("id", nextId++).put("person_id", nextId++)
                .put("front_full_name", "").put("front_company_name", "").put("front_email", "").put("rotation_angle", 0)
            cards.ocrResults.getOrPut(call.user.eightUserId) { mutableListOf() } += result.deepCopy().put("image", image)
            json(201, result)
        }
    }
    // the exchange with the owner of a scanned card: the stand-in reads no text off card images, so no OCR result has an owner
    // in the service (the app then uploads the card as a friend card)
    call.method == "PUT" && Regex("/ocr_result_cards/[^/]+/exchange\\.json").matches(call.path) ->
        error(404, "not_found", "The card has no owner in the service.")
    // smart exchange: mailing my profile (SendProfileMailActivity)
    call.key == "POST /my_profile/send_mail.json" -> {
        val address = call.form["mail_address"] ?: ""
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(address)) error(422, "invalid_mail_address", "A mail address is required.")
        else {
            cards.profileMails.getOrPut(call.user.eightUserId) { mutableListOf() } += address
            json(201, mapper.createObjectNode())
        }
    }
    // smart exchange: the nearby exchange reads the exchanges made with its token, and revokes it when it closes
    call.method == "GET" && TOKEN.matches(call.path) -> {
        val token = cards.exchangeTokens[TOKEN.matchEntire(call.path)!!.groupValues[1]]
        if (token == null || token["person_id"].asLong() != call.user.personId) error(404, "not_found", "No such token.")
        else json(200, mapper.createObjectNode().set<ObjectNode>("token", token.deepCopy()))
    }
    call.method == "PUT" && TOKEN_REVOKE.matches(call.path) -> {
        val token = cards.exchangeTokens[TOKEN_REVOKE.matchEntire(call.path)!!.groupValues[1]]
        if (token == null || token["person_id"].asLong() != call.user.personId) error(404, "not_found", "No such token.")
        else {
            token.put("expired_at", stamp(java.time.OffsetDateTime.now().withNano(0)))
            json(200, mapper.createObjectNode())
        }
    }
    // a touch-exchange token lives an hour: the exchange tab (TokenMonitorJob) renews it 10 minutes before it expires
    call.key == "POST /smart_exchange/tokens.json" -> {
        val now = java.time.OffsetDateTime.now().withNano(0)
        val token = mapper.createObjectNode().put("id", nextId++).put("code", UUID.randomUUID().toString().replace("-", ""))
            .put("person_id", call.user.personId).put("source", call.form["source"] ?: "")
            .put("created_at", stamp(now)).put("updated_at", stamp(now))
            .put("published_at", stamp(now)).put("expired_at", stamp(now.plusMinutes(60)))
        cards.exchangeTokens[token["code"].asText()] = token
        json(201, mapper.createObjectNode().put("profile_url", "$endPoint/p/${call.user.personId}").set<ObjectNode>("token", token.deepCopy()))
    }
    // the person of a virtual card I received, as the app loads them after receiving (a seed person, no user): their card,
    // no linked accounts, no tags, and the exchange date
    call.method == "GET" && PARTNER_PART.matches(call.path) && PARTNER_PART.matchEntire(call.path)!!.groupValues[1].toLong().let { id ->
        id in call.user.contacts && cards.offeredVirtualCards.values.any { it["person_id"].asLong() == id } } -> {
        val (id, part) = PARTNER_PART.matchEntire(call.path)!!.destructured
        val person = people[id.toLong()]!!
        json(200, mapper.createObjectNode().also { body ->
            when (part) {
                "eight_cards" -> body.putArray("eight_cards").addObject().set<ObjectNode>("eight_card",
                    myCardOf(call.user, person, 0).put("person_id", id.toLong()).put("company_id", person["company_id"]?.asText() ?: ""))
                "social_accounts" -> body.putArray("social_accounts")
                "tags" -> body.putArray("tags")
                else -> body.putObject("contact").put("contact_datetime_from", "2024-04-01T09:00:00+0900")
            }
        })
    }
    call.method == "GET" && EIGHT_CARDS.matches(call.path) -> {
        // The cards of a contact of the caller's (a user's; a contact with no account, such as a scanned card, has none).
        val personId = EIGHT_CARDS.matchEntire(call.path)!!.groupValues[1].toLong()
        val partner = userByPersonId(personId)
        if (!call.user.contacts.contains(personId) && scannedCards(call.user, personId).isEmpty()) error(404, "not_found", "No such person.")
        else json(200, mapper.createObjectNode().also { body ->
            val list = body.putArray("eight_cards")
            partner?.cards?.forEachIndexed { i, c -> list.addObject().set<ObjectNode>("eight_card", myCardOf(partner, c, i)) }
        })
    }
    call.method == "POST" && TOKEN_EXCHANGE.matches(call.path) -> touchExchange(call, TOKEN_EXCHANGE.matchEntire(call.path)!!.groupValues[1])
    call.key == "POST /welrerio_virtual_cards.json" -> receiveVirtualCard(call)
    call.method == "POST" && EIGHT_CONNECT.matches(call.path) -> eightConnect(call, EIGHT_CONNECT.matchEntire(call.path)!!.groupValues[1])
    call.method == "POST" && RETURNED_CARD.matches(call.path) -> {
        val tokenId = RETURNED_CARD.matchEntire(call.path)!!.groupValues[1].toLong()
        if (cards.receivedVirtualCards[call.user.eightUserId]?.contains(tokenId) != true) {
            error(404, "not_found", "No such virtual card exchange.")
        } else {
            cards.returnedVirtualCards.getOrPut(call.user.eightUserId) { mutableListOf() } += tokenId
            json(200, mapper.createObjectNode())
        }
    }
    // the card typed by hand (CreateManualProfileCardActivity): a preview image of the sent fields, then the card itself
    call.key == "GET /personal_card_images/preview" -> cardPreview(call)
    call.key == "POST /my_cards/create_from_user_input.json" -> createMyCardFromInput(call)
    else -> null
}

/** The typed card drawn as an image (PNG), one bar per sent field as long as its text (no font needed), shown before registering. */
private fun cardPreview(call: BackendStandIn.Call): MockResponse =
    cardImage(listOf("front_full_name", "front_company_name", "front_department", "front_title", "front_email", "front_company_phone_number")
        .mapNotNull { call.query(it)?.takeIf(String::isNotBlank) }, 0)

/** A card drawn as a PNG (one bar per text line, as long as the text), turned by [angle] degrees (a multiple of 90). */
private fun cardImage(lines: List<String>, angle: Int): MockResponse {
    val card = java.awt.image.BufferedImage(546, 330, java.awt.image.BufferedImage.TYPE_INT_RGB)
    card.createGraphics().apply {
        color = java.awt.Color.WHITE; fillRect(0, 0, card.width, card.height)
        color = java.awt.Color.BLACK; lines.forEachIndexed { i, line -> fillRect(24, 28 + i * 40, minOf(line.length * 12, 498), 24) }
        dispose()
    }
    val quarter = Math.floorMod(angle / 90, 4)
    val image = if (quarter % 2 == 0) java.awt.image.BufferedImage(card.width, card.height, card.type) else java.awt.image.BufferedImage(card.height, card.width, card.type)
    image.createGraphics().apply {
        translate(image.width / 2.0, image.height / 2.0); rotate(Math.toRadians(quarter * 90.0)); translate(-card.width / 2.0, -card.height / 2.0)
        drawImage(card, 0, 0, null); dispose()
    }
    return png(image)
}

/** An image answered as PNG bytes. */
private fun png(image: java.awt.image.BufferedImage): MockResponse {
    val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    return MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(png))
}

/** [card]'s image on the side the app asks for (target F or B): the front shows its text; each side is turned as the app rotated it. */
private fun BackendStandIn.cardImageOf(card: ObjectNode?, call: BackendStandIn.Call): MockResponse {
    val side = if (call.query("target") == "B") "back" else "front"
    return if (card == null) error(404, "not_found", "No such card image.")
    else cardImage(if (side == "front") cardLines(card) else emptyList(), card["${side}_rotation"]?.asInt() ?: 0)
}

/** The text lines a card image shows: the card's (or seed person's) name, company, department, title and mail. */
private fun cardLines(card: ObjectNode): List<String> =
    listOf("full_name", "company_name", "department", "title", "email").mapNotNull { card[it]?.asText()?.takeIf(String::isNotBlank) }

/** My new card from the typed fields; the name is required. A confirmation mail goes to a given address. */
private fun BackendStandIn.createMyCardFromInput(call: BackendStandIn.Call): MockResponse {
    val sent = multipartFields(call)
    if (sent["front_full_name"].isNullOrBlank()) return error(422, "invalid_card", "The name is required.")
    val card = mapper.createObjectNode().put("card_id", nextId++).put("full_name", sent["front_full_name"])
        .put("company_name", sent["front_company_name"] ?: "").put("department", sent["front_department"] ?: "")
        .put("title", sent["front_title"] ?: "").put("email", sent["front_email"] ?: "")
        .put("front_company_phone_number", sent["front_company_phone_number"] ?: "")
        .put("job_status", "current_job").put("entry_status", 20).put("created_at", stamp(java.time.OffsetDateTime.now()))
    call.user.cards += card
    val answer = mapper.createObjectNode().put("send_mail", !sent["front_email"].isNullOrBlank())
    answer.set<ObjectNode>("my_card", myCardOf(call.user, card, call.user.cards.indexOf(card)))
    return json(201, answer)
}

/** A partner's virtual card, looked up by the exchange code and identifier the app read from the link. */
private fun BackendStandIn.receiveVirtualCard(call: BackendStandIn.Call): MockResponse {
    val body = mapper.readTree(call.body)
    val offered = cards.offeredVirtualCards[body["welrerio_virtual_card_exchange_code"]?.asText()]
    if (offered == null || offered["identifier"].asText() != body["welrerio_virtual_card_identifier"]?.asText()) {
        return error(404, "not_found", "No such virtual card.")
    }
    val person = people[offered["person_id"].asLong()] ?: return error(404, "not_found", "No such person.")
    val tokenId = nextId++
    cards.receivedVirtualCards.getOrPut(call.user.eightUserId) { mutableListOf() } += tokenId
    if (person["person_id"].asLong() !in call.user.contacts) call.user.contacts += person["person_id"].asLong()
    val answer = mapper.createObjectNode().put("person_id", person["person_id"].asLong()).put("person_kind", 1).put("exchange_token_id", tokenId)
    answer.putObject("welrerio_virtual_card")
        .put("full_name", person["full_name"]?.asText() ?: "")
        .put("company_name", person["company_name"]?.asText() ?: "")
        .put("department", person["department"]?.asText() ?: "")
        .put("title", person["title"]?.asText() ?: "")
        .put("front_card_image", offered["front_card_image"].asText())
    return json(201, answer)
}

/**
 * Exchanges cards with the user whose virtual card URL has [code] (a QR code the app read): 404 for no such card, 400 for
 * my own; result_status 10 when we are linked already, else 20 (exchanged now; with my_eight_card the partner gets mine).
 */
private fun BackendStandIn.eightConnect(call: BackendStandIn.Call, code: String): MockResponse {
    val partner = cards.virtualCardTokens.entries.firstOrNull { it.value == code }?.let { userByEightUserId(it.key) }
        ?: return error(404, "not_found", "No such virtual card.")
    if (partner === call.user) return error(400, "my_qr_code", "This is your own card.")
    val already = partner.personId in call.user.contacts
    if (!already) call.user.contacts += partner.personId
    if (mapper.readTree(call.body)?.get("my_eight_card")?.asBoolean() == true && call.user.personId !in partner.contacts) {
        partner.contacts += call.user.personId
        fireEvent(partner.personId, 51, call.user.personId)
    }
    return json(200, mapper.createObjectNode().put("person_id", partner.personId).put("result_status", if (already) 10 else 20))
}

/** The user's virtual card URL (with its current token) and its QR code, as MyVirtualCard reads them. */
private fun BackendStandIn.myVirtualCard(user: BackendStandIn.User): ObjectNode {
    val token = cards.virtualCardTokens.getOrPut(user.eightUserId) { UUID.randomUUID().toString().replace("-", "") }
    return mapper.createObjectNode()
        .put("virtual_card_url", "$endPoint/virtual_cards/$token")
        .put("qr_code_url", "$endPoint/my_virtual_card/qr_code/download.png?token=$token")
}

/** A scanned card, registered as a new friend card whose entry (typing in the card's text) is still to come. */
private fun BackendStandIn.createFriendCard(call: BackendStandIn.Call): MockResponse {
    val parts = multipartParts(call)
    val sent = parts.toMap()
    if (sent["front_image[data_multipart]"] == null && sent["ocr_result_card_id"] == null) {
        return error(422, "invalid_image", "A card image or an OCR result is required.")
    }
    val now = stamp(java.time.OffsetDateTime.now())
    val card = mapper.createObjectNode().put("id", nextId++).put("object_person_id", nextId++)
    listOf("front_full_name", "front_full_name_reading", "front_email", "front_company_name", "front_company_name_reading",
        "front_department", "front_title", "front_postal_code", "front_address", "front_company_phone_number",
        "front_department_number", "front_direct_line_number", "front_company_fax_number", "front_mobile_phone_number", "front_url1",
    ).forEach { card.put(it, "") }
    card.put("entry_status", 20).put("created_at", now).put("updated_at", now).put("reentry_flag", 0).put("full_entry_flag", 0)
    val kept = card.deepCopy()
    // a repeated field (shared_tags[][id], memos[][text]) keeps every value, in the order sent
    kept.set<ObjectNode>("sent", mapper.createObjectNode().also { node ->
        parts.groupBy({ it.first }, { it.second }).forEach { (k, v) -> if (v.size == 1) node.put(k, v[0]) else v.forEach(node.putArray(k)::add) }
    })
    cards.friendCards.getOrPut(call.user.eightUserId) { mutableListOf() } += kept
    // a card shared with the team carries each team shared tag it was sent with
    val teamId = cards.teamMembers[call.user.eightUserId]
    if (sent["is_shared_contact"] == "true" && teamId != null) {
        val tagIds = parts.filter { it.first == "shared_tags[][id]" }.map { it.second.toLong() }
        teamSharedTags(teamId).filter { it["id"].asLong() in tagIds }.forEach { (it["tagged_people"] as com.fasterxml.jackson.databind.node.ArrayNode).add(card["object_person_id"].asLong()) }
        // and the team shares its person, collected by me (as shareContact adds one)
        (cards.teams[teamId]!!.let { it["shared_people"] ?: it.putObject("shared_people") } as ObjectNode).putObject(card["object_person_id"].asText()).putArray("collected_cards").addObject()
            .put("person_id", card["object_person_id"].asLong()).put("card_id", card["id"].asLong()).put("is_main", true).put("company_name", card["front_company_name"].asText())
            .put("full_name", card["front_full_name"].asText()).put("department", card["front_department"].asText()).put("title", card["front_title"].asText()).put("contacted_at", now)
            .putObject("contacted_person").put("person_id", call.user.personId).put("name", call.user.profile["full_name"]?.asText() ?: "")
    }
    return json(201, mapper.createObjectNode().set<ObjectNode>("friend_card", card))
}

/** The fields of a multipart/form-data body, one value a name (the last of a repeated one): see [multipartParts]. */
internal fun multipartFields(call: BackendStandIn.Call): Map<String, String> = multipartParts(call).toMap()

/** The parts of a multipart/form-data body in the order sent, each a name and a field's value, or for a file part its file name. */
internal fun multipartParts(call: BackendStandIn.Call): List<Pair<String, String>> {
    val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyList()
    if (boundary.isEmpty()) return emptyList()
    return call.body.split("--$boundary").mapNotNull { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        name to (fileName ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }
}

/** Exchanges cards with the token's owner: a 400 for an unknown or expired token, as SmartExchangeNetworkRepositoryImpl reads it. */
private fun BackendStandIn.touchExchange(call: BackendStandIn.Call, code: String): MockResponse {
    val token = cards.exchangeTokens[code]
    val now = java.time.OffsetDateTime.now().withNano(0)
    if (token == null || parseStamp(token["expired_at"].asText()).isBefore(now) ||
        token["published_at"].asText().let { parseStamp(it).toInstant() } !=
        call.form["published_at"]?.let { runCatching { parseStamp(it).toInstant() }.getOrNull() }
    ) {
        return error(400, "invalid_token", "The exchange token is invalid or expired.")
    }
    val partner = token["person_id"].asLong()
    val exchanges = cards.touchExchanges.getOrPut(call.user.eightUserId) { mutableListOf() }
    val already = call.user.contacts.contains(partner)
    exchanges += code
    if (!already) call.user.contacts += partner
    val result = tokenResult(token, call.user.personId, if (already) 0 else 1)
    val answer = token.deepCopy()
    answer.putArray("results").add(result.deepCopy())
    return json(200, mapper.createObjectNode().set<ObjectNode>("token", answer))
}

/** An exchange of [receiverPersonId] with [token] (status 0: already exchanged, 1: exchanged now); the token keeps it, so that its owner reads it back. */
private fun BackendStandIn.tokenResult(token: ObjectNode, receiverPersonId: Long, status: Int): ObjectNode {
    val now = stamp(java.time.OffsetDateTime.now().withNano(0))
    val result = mapper.createObjectNode().put("id", nextId++).put("created_at", now).put("updated_at", now)
        .put("status", status).put("exchanged_at", now)
        .put("publisher_person_id", token["person_id"].asLong()).put("receiver_person_id", receiverPersonId)
        .put("property", "{}").put("token_id", token["id"].asLong())
    token.withArray("results").add(result)
    return result
}

/** The card of mine whose id is the path's first number, or null. */
private fun myCard(call: BackendStandIn.Call, path: Regex): ObjectNode? =
    path.matchEntire(call.path)!!.groupValues[1].toLong().let { id -> call.user.cards.firstOrNull { it["card_id"].asLong() == id } }

/** The keys my cards keep the edited front_* fields under (the others keep their front_* name). */
private val MY_CARD_KEYS = mapOf("front_full_name" to "full_name", "front_email" to "email", "front_company_name" to "company_name",
    "front_department" to "department", "front_title" to "title")

/** The cards [user] scanned whose person is [personId]. */
private fun BackendStandIn.scannedCards(user: BackendStandIn.User, personId: Long): List<ObjectNode> =
    cards.friendCards[user.eightUserId].orEmpty().filter { it["object_person_id"].asLong() == personId }

/** A card of [personId]'s ([cardId], or their first): a user's card, a seed person's, or one [user] scanned. */
private fun BackendStandIn.personCard(user: BackendStandIn.User, personId: Long, cardId: Long?): ObjectNode? =
    (userByPersonId(personId)?.cards.orEmpty() + listOfNotNull(people[personId]) + scannedCards(user, personId))
        .firstOrNull { cardId == null || (it["card_id"] ?: it["id"]).asLong() == cardId }

/** A friend card of the user's, by card id: a contact's card, or one they scanned. */
private fun BackendStandIn.friendCardOf(user: BackendStandIn.User, cardId: Long): ObjectNode? =
    people.values.firstOrNull { it["card_id"]?.asLong() == cardId && it["person_id"].asLong() in user.contacts }
        ?: cards.friendCards[user.eightUserId]?.firstOrNull { it["id"].asLong() == cardId }

/**
 * My card history as the app saved it (histories: id, career dates, job status, is_primary, is_activated): the cards
 * take the sent order, the primary one first. 404 when a card is not mine.
 */
private fun BackendStandIn.cardHistory(call: BackendStandIn.Call): MockResponse {
    val histories = mapper.readTree(call.body)?.get("histories") ?: return error(422, "invalid_histories", "histories is required.")
    val sent = histories.map { h -> h to (call.user.cards.firstOrNull { it["card_id"].asLong() == h["id"].asLong() } ?: return error(404, "not_found", "No such card.")) }
    sent.forEach { (h, card) ->
        listOf("career_date_from", "career_date_to").forEach { key -> card.put(key, h[key]?.takeUnless { it.isNull }?.asText() ?: "") }
        card.put("job_status", h["job_status"].asText()).put("is_activated", if (h["is_activated"]?.asBoolean() == false) 0 else 1)
    }
    val ordered = sent.sortedByDescending { it.first["is_primary"]?.asBoolean() == true }.map { it.second }
    call.user.cards.removeAll(ordered)
    call.user.cards.addAll(0, ordered)
    return json(200, mapper.createObjectNode())
}

/** One of the user's cards as the my_card JSON that LoadMyCardsUseCase stores (the first card is the primary one). */
private fun BackendStandIn.myCardOf(user: BackendStandIn.User, card: ObjectNode, index: Int): ObjectNode {
    val node = mapper.createObjectNode().put("id", card["card_id"].asLong()).put("person_id", user.personId)
    mapOf("front_full_name" to "full_name", "front_email" to "email", "front_company_name" to "company_name",
        "front_department" to "department", "front_title" to "title").forEach { (field, key) -> node.put(field, card[key]?.asText() ?: "") }
    listOf("front_full_name_reading", "front_company_name_reading", "front_postal_code", "front_address", "front_company_phone_number",
        "front_department_number", "front_direct_line_number", "front_company_fax_number", "front_mobile_phone_number", "front_url1",
    ).forEach { node.put(it, card[it]?.asText() ?: "") }
    node.put("company_id", user.profile["company_id"]?.asText() ?: "").put("display_order", index + 1)
        .put("career_date_from", card["career_date_from"]?.asText() ?: "").put("career_date_to", card["career_date_to"]?.asText() ?: "")
        .put("created_at", card["created_at"]?.asText() ?: "2024-04-01T09:00:00+0900").put("updated_at", card["created_at"]?.asText() ?: "2024-04-01T09:00:00+0900")
        .put("entry_status", card["entry_status"]?.asInt() ?: 40).put("job_status", card["job_status"]?.asText() ?: "current_job")
        .put("is_primary", if (index == 0) 1 else 0).put("is_activated", card["is_activated"]?.asInt() ?: 1)
    return node
}

/** A new card of mine from the sent form; a primary card goes first. The answer says no confirmation mail is sent. */
private fun BackendStandIn.createMyCard(call: BackendStandIn.Call): MockResponse {
    val sent = multipartFields(call)
    if (sent["front_image[data_multipart]"] == null && sent["ocr_result_card_id"] == null) {
        return error(422, "invalid_image", "A card image or an OCR result is required.")
    }
    val jobStatus = sent["job_status"] ?: return error(422, "invalid_job_status", "The job status is required.")
    val card = mapper.createObjectNode().put("card_id", nextId++).put("full_name", sent["front_full_name"] ?: "")
        .put("company_name", sent["front_company_name"] ?: "").put("email", sent["front_email"] ?: "").put("job_status", jobStatus)
        .put("entry_status", 20).put("created_at", stamp(java.time.OffsetDateTime.now()))
    sent["eight_card[career_date_from]"]?.let { card.put("career_date_from", it) }
    sent["eight_card[career_date_to]"]?.let { card.put("career_date_to", it) }
    if (sent["is_primary"] == "true") call.user.cards.add(0, card) else call.user.cards += card
    val answer = mapper.createObjectNode().put("send_mail", false)
    answer.set<ObjectNode>("my_card", myCardOf(call.user, card, call.user.cards.indexOf(card)))
    return json(201, answer)
}

/** A time as the app's dates read it (yyyy-MM-dd'T'HH:mm:ss with the zone offset). */

/**
 * The team-network routes about one person the team shares: the person, the team's contacts with them, the cards
 * of theirs the team collected (and their order), shared tags and shared memos. 403 for a team the user is not in.
 */
private fun BackendStandIn.teamPersonRoutes(call: BackendStandIn.Call, teamId: Long, personId: Long, rest: String): MockResponse {
    if (cards.teamMembers[call.user.eightUserId] != teamId) return error(403, "forbidden", "Not a member of this team.")
    if (rest == "/shared_contact.json" && call.method != "GET") return shareContact(call, teamId, personId)
    // A person the team shares, or one of the cards the team collected of them (a sub card's person).
    val sharedPeople = cards.teams[teamId]!!["shared_people"]
    val shared = (sharedPeople?.get(personId.toString()) ?: sharedPeople?.firstOrNull { p ->
        p["collected_cards"].any { it["person_id"].asLong() == personId }
    }) as ObjectNode? ?: return when ("${call.method} $rest") {
        // a person the team has not collected (a user's page asks the same): no collected cards and no shared memos
        "GET /collected_cards", "GET /shared_memos.json" -> json(200, mapper.createObjectNode().also { it.putArray(rest.removePrefix("/").removeSuffix(".json")) })
        else -> error(404, "not_found", "The team shares no such person.")
    }
    // a scanned card's person, who is no seed person, is the card the team collected
    val person = people[personId] ?: people[sharedPeople!!.fields().asSequence().first { it.value === shared }.key.toLong()] ?: shared["collected_cards"][0] as ObjectNode
    // a collected card's image (by card id, or the person's main card), as the team holds it
    TEAM_CARD_IMAGE.matchEntire(rest)?.takeIf { call.method == "GET" }?.let { image ->
        val card = collectedCards(shared, person, call.user)["collected_cards"].firstOrNull { image.groupValues[1].isEmpty() || it["card_id"].asText() == image.groupValues[1] }
        return cardImageOf(card?.get("profile") as ObjectNode?, call)
    }
    return when ("${call.method} $rest") {
        "GET .json" -> json(200, mapper.createObjectNode().set<ObjectNode>("person", teamProfile(person)))
        "GET /shared_contact.json" -> json(200, mapper.createObjectNode().set<ObjectNode>("shared_contact", shortPerson(person)))
        "GET /shared_contacts.json" -> json(200, mapper.createObjectNode().also { body ->
            val list = body.putArray("shared_contacts")
            shared["collected_cards"].forEach { c ->
                val contact = c["contacted_person"]
                val member = people[contact["person_id"].asLong()] ?: userByPersonId(contact["person_id"].asLong())?.let { profileOf(it) }
                if (member != null) list.addObject().put("contacted_at", c["contacted_at"].asText()).set<ObjectNode>("person", shortPerson(member))
            }
        })
        "GET /collected_cards" -> json(200, collectedCards(shared, person, call.user))
        "POST /collected_cards/update_order" -> {
            // The target card goes first (is_first) as the person's main card, or last.
            val sent = mapper.readTree(call.body)
            val list = shared["collected_cards"] as com.fasterxml.jackson.databind.node.ArrayNode
            val index = list.indexOfFirst { it["person_id"].asLong() == sent["target_person_id"]?.asLong() }
            if (index < 0) return error(404, "not_found", "No such collected card.")
            val card = list.remove(index)
            if (sent["is_first"]?.asBoolean() == true) list.insert(0, card) else list.add(card)
            list.forEachIndexed { i, c -> (c as ObjectNode).put("is_main", i == 0) }
            json(200, collectedCards(shared, person, call.user))
        }
        "GET /shared_memo_templates.json" -> json(200, mapper.createObjectNode().also { body ->
            val templates = cards.teams[teamId]!!["memo_templates"] ?: mapper.createArrayNode()
            body.put("total_count", templates.size()).set<ObjectNode>("shared_memo_templates", templates.deepCopy())
        })
        "GET /shared_memos.json" -> json(200, mapper.createObjectNode().also { body ->
            body.putArray("shared_memos").addAll(cards.sharedMemos[teamId to personId].orEmpty().map { it.deepCopy() })
        })
        "POST /shared_memos.json" -> {
            val sent = mapper.readTree(call.body)
            val template = cards.teams[teamId]!!["memo_templates"]?.firstOrNull { it["id"].asLong() == sent["template_id"]?.asLong() }
                ?: return error(404, "not_found", "No such memo template.")
            val memo = mapper.createObjectNode().put("id", nextId++).put("template_id", template["id"].asLong())
                .put("template_name", template["name"].asText())
            memo.set<ObjectNode>("questions", template["questions"].deepCopy())
            // each option of the memo is its own, with an id of its own; option_id names the template's option
            memo["questions"].flatMap { it["options"] }.forEach { (it as ObjectNode).put("option_id", it["id"].asLong()).put("id", (nextId++).toString()) }
            fillSharedMemo(memo, sent, call.user)
            cards.sharedMemos.getOrPut(teamId to personId) { mutableListOf() } += memo
            json(201, memo)
        }
        // the team's shared tags, with those on this person; PUT makes them exactly shared_tag_ids
        "GET /shared_tags.json" -> json(200, mapper.createObjectNode().also { body ->
            val tags = teamSharedTags(teamId)
            body.putArray("shared_tags").also { a -> tags.forEach { a.addObject().set<ObjectNode>("shared_tag", sharedTagJson(it, teamId)) } }
            body.putArray("tagged_shared_tag_ids").also { a -> tags.filter { t -> t["tagged_people"].any { it.asLong() == personId } }.forEach { a.add(it["id"].asLong()) } }
        })
        "PUT /shared_tags.json" -> {
            val ids = mapper.readTree(call.body)["shared_tag_ids"].map { it.asLong() }
            teamSharedTags(teamId).forEach { t ->
                val people = t["tagged_people"] as com.fasterxml.jackson.databind.node.ArrayNode
                people.removeAll { it.asLong() == personId }
                if (t["id"].asLong() in ids) people.add(personId)
            }
            json(200, mapper.createObjectNode())
        }
        else -> {
            val memoId = Regex("/shared_memos/(\\d+)\\.json").matchEntire(rest)?.groupValues?.get(1)?.toLong()
            val memos = cards.sharedMemos[teamId to personId].orEmpty()
            val memo = memos.firstOrNull { it["id"].asLong() == memoId }
            when {
                memoId == null -> error(404, "not_found", "No such endpoint: ${call.key}")
                memo == null -> error(404, "not_found", "No such shared memo.")
                call.method == "PUT" -> json(200, fillSharedMemo(memo, mapper.readTree(call.body), call.user).deepCopy())
                call.method == "DELETE" -> { cards.sharedMemos[teamId to personId]!!.remove(memo); json(200, mapper.createObjectNode()) }
                else -> error(404, "not_found", "No such endpoint: ${call.key}")
            }
        }
    }
}

/** The shared tags of seed team [teamId] (id, name, tagged_people), as the routes keep them. */
private fun BackendStandIn.teamSharedTags(teamId: Long): List<ObjectNode> =
    (cards.teams[teamId]!!.let { it["shared_tags"] ?: it.putArray("shared_tags") }).map { it as ObjectNode }

/** A shared tag as SolroRiaResult reads it. */
private fun BackendStandIn.sharedTagJson(tag: ObjectNode, teamId: Long): ObjectNode = mapper.createObjectNode().put("id", tag["id"].asLong())
    .put("team_id", teamId).put("name", tag["name"].asText()).put("created_at", "2024-04-01T09:00:00+09:00").put("updated_at", "2024-04-01T09:00:00+09:00")

/**
 * Shares one of my people with the team (POST): my card of them joins the team's shared people as collected by me;
 * DELETE takes it back, and the person leaves the shared people with their last collected card. 404 for no contact of mine.
 */
private fun BackendStandIn.shareContact(call: BackendStandIn.Call, teamId: Long, personId: Long): MockResponse {
    val person = people[personId]?.takeIf { personId in call.user.contacts } ?: return error(404, "not_found", "No such contact.")
    val sharedPeople = cards.teams[teamId]!!.let { it["shared_people"] ?: it.putObject("shared_people") } as ObjectNode
    val list = (sharedPeople[personId.toString()] ?: sharedPeople.putObject(personId.toString()).also { it.putArray("collected_cards") })["collected_cards"] as com.fasterxml.jackson.databind.node.ArrayNode
    list.removeAll { it["person_id"].asLong() == personId && it["contacted_person"]["person_id"].asLong() == call.user.personId }
    val first = list.isEmpty
    if (call.method == "POST") list.addObject().put("person_id", personId).put("card_id", person["card_id"].asLong()).put("is_main", first)
        .put("company_name", person["company_name"]?.asText() ?: "").put("department", person["department"]?.asText() ?: "")
        .put("title", person["title"]?.asText() ?: "").put("contacted_at", stamp(java.time.OffsetDateTime.now().withNano(0)))
        .putObject("contacted_person").put("person_id", call.user.personId).put("name", call.user.profile["full_name"]?.asText() ?: "")
    if (list.isEmpty) sharedPeople.remove(personId.toString())
    return json(if (call.method == "POST") 201 else 200, mapper.createObjectNode())
}

/**
 * A shared memo's text and chosen options from the sent parameter (text_memo, selected_option_ids), as RalriNex reads
 * it: each option {id, option_id, name, is_selected} is selected or not; the writer and time of the last change.
 */
private fun BackendStandIn.fillSharedMemo(memo: ObjectNode, sent: com.fasterxml.jackson.databind.JsonNode, user: BackendStandIn.User): ObjectNode {
    val selected = sent["selected_option_ids"]?.map { it.asLong() }.orEmpty().toSet()
    memo["questions"].forEach { q ->
        (q as ObjectNode).put("id", q["id"].asText())
        q["options"].forEach { o ->
            (o as ObjectNode).put("is_selected", o["option_id"].asLong() in selected)
        }
    }
    return memo.put("text_memo", sent["text_memo"]?.asText() ?: "")
        .put("last_updated_user_name", user.profile["full_name"]?.asText() ?: "")
        .put("last_updated_at", stamp(java.time.OffsetDateTime.now().withNano(0)))
}

/**
 * The collected cards as CollectedCards reads them; contacted_person.is_me for the caller's own. A card of the shared
 * [owner] that is no seed person (an older card of theirs) has the owner's profile with the card's own fields.
 */
private fun BackendStandIn.collectedCards(shared: ObjectNode, owner: ObjectNode, user: BackendStandIn.User): ObjectNode = mapper.createObjectNode().also { body ->
    val list = body.putArray("collected_cards")
    shared["collected_cards"].forEach { c ->
        val card = (c as ObjectNode).deepCopy()
        (card["contacted_person"] as ObjectNode).put("is_me", c["contacted_person"]["person_id"].asLong() == user.personId)
        val person = people[c["person_id"].asLong()] ?: owner.deepCopy().put("person_id", c["person_id"].asLong())
            .put("company_name", c["company_name"]?.asText()).put("department", c["department"]?.asText()).put("title", c["title"]?.asText())
        card.set<ObjectNode>("profile", friendCardProfile(person))
        list.add(card)
    }
}

/** A seed person as FriendCardProfile reads it: every key present, null where the seed has nothing. */
private fun BackendStandIn.friendCardProfile(person: ObjectNode): ObjectNode = mapper.createObjectNode().also { p ->
    listOf("person_id", "kind", "full_name", "full_name_reading", "company_name", "company_name_reading", "department", "title",
        "email", "source", "company_phone_number", "company_fax_number", "department_number", "direct_line_number",
        "mobile_phone_number", "postal_code", "address", "url", "entry_status", "mailto_body", "raw_mailto_body", "is_me",
        "is_career_image_opened", "is_feed_followed", "is_following_me", "linked", "followed", "followed_person",
        "request_accept_type", "is_premium", "photo_url", "current_jobs",
    ).forEach { key -> person[key]?.let { p.set<ObjectNode>(key, it.deepCopy()) } ?: p.putNull(key) }
    p.put("kind", 3).put("entry_status", 40)
}

/** The person as the team sees them (PersonMapper.upsertPersonFromJson): a card of theirs the team holds. */
private fun BackendStandIn.teamProfile(person: ObjectNode): ObjectNode =
    person.deepCopy().put("is_me", false).put("kind", 3).put("link_request", 0).put("request_accept_type", person["request_accept_type"]?.asInt() ?: 1)

/** A person as PersonMapper.personFromJson reads a short person node (name, company). */
private fun BackendStandIn.shortPerson(person: ObjectNode): ObjectNode = mapper.createObjectNode()
    .put("person_id", person["person_id"].asLong()).put("name", person["full_name"]?.asText() ?: "")
    .put("company", person["company_name"]?.asText() ?: "").put("department", person["department"]?.asText() ?: "")
    .put("title", person["title"]?.asText() ?: "").put("kind", 3)
