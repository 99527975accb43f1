/*
 * Parses one post JSON node into a PostCard, attaches its publisher as a person or a company
 * profile along with its mention targets, and returns the copy saved through Realm. Fields are
 * used as slots: likes_count goes to position and already_liked to hidden.
 */
package app.feed.parser

import app.company.CompanyProfileMapper
import app.model.PostCard
import app.model.PostOwnerType
import app.model.PostTarget
import app.person.util.PersonMapper
import json.getRequiredInt
import json.getRequiredNode
import json.getRequiredString
import json.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList

object PostMapper {
    fun toPost(
        jsonNode: JsonNode,
        realm: Realm,
    ): PostCard {
        val item =
            PostCard().apply {
                cardId = jsonNode["id"].asText()
                note = if (jsonNode.has("message")) jsonNode["message"].asText("") else ""
                sortKey = jsonNode["posted_at"].asText().parseDateOrThrow().time
                position = jsonNode["likes_count"].asInt(0)
                hidden = jsonNode["already_liked"].asBoolean(false)
            }
        // A publisher without kind, or with a null or missing profile, leaves both person and card
        // unset.
        jsonNode["publisher"]?.let { publisher ->
            val type = publisher["kind"]?.asInt() ?: return@let
            publisher["profile"]?.takeIf { !it.isNull }?.also { owner ->
                when (PostOwnerType.of(type)) {
                    PostOwnerType.USER ->
                        item.person = PersonMapper.personFromJsonOrExisting(owner, realm)

                    PostOwnerType.COMPANY ->
                        item.card = realm.copyToRealmOrUpdate(CompanyProfileMapper.parseCompanyProfile(owner))
                }
            }
        }
        // items is replaced only when the node has mentions; each mention needs mention_id and a
        // target with kind and profile.
        if (jsonNode.has("mentions")) {
            val mentions = RealmList<PostTarget>()
            for (mention in jsonNode["mentions"]) {
                val pt =
                    PostTarget().apply {
                        name = getRequiredString("mention_id", mention)
                        val target = getRequiredNode("target", mention)
                        kind = getRequiredInt("kind", target)
                        owner = PersonMapper.personFromJsonOrExisting(getRequiredNode("profile", target), realm)
                    }
                mentions.add(pt)
            }
            item.items = mentions
        }
        // Realm requires an open write transaction for copyToRealmOrUpdate, so callers must have
        // begun one on realm.
        return realm.copyToRealmOrUpdate(item)
    }
}

/** The comment parser above as the extension its callers use. */
fun JsonNode.toPost(realm: Realm): PostCard = PostMapper.toPost(this, realm)
