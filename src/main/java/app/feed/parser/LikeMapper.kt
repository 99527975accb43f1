/*
 * Turns a like node into a PostRef that holds the liker's person_id, the liked_at time in
 * milliseconds and, when present, the owner person, then stores it through Realm and returns the
 * managed copy.
 */
package app.feed.parser

import app.model.PostRef
import app.person.util.PersonMapper
import json.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

object LikeMapper {
    fun toLike(
        realm: Realm,
        postId: String,
        node: JsonNode,
    ): PostRef =
        PostRef().apply {
            startTime = node["person_id"].asLong()
            endTime = node["liked_at"].asText().parseDateOrThrow().time
            node["owner_person"]?.takeIf { !it.isNull }?.also {
                owner = PersonMapper.personFromJsonOrExisting(it, realm)
            }
            // Reads startTime, so it must come after that field is set; for example, post "p1"
            // liked by person 42 gives "p1/42".
            title = "$postId/$startTime"
        }.let { realm.copyToRealmOrUpdate(it) }
}
