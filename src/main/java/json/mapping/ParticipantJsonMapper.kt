/*
 * Turns one participant JSON object into a stored UserPreferenceEntity. is_owner maps to pinned
 * and is_speaker to starred, both false when missing, and profile becomes the avatar through
 * PersonMapper.
 */
package json.mapping

import app.person.util.PersonMapper
import cache.model.UserPreferenceEntity
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.getBooleanOr
import json.getRequiredLong

object ParticipantJsonMapper {
    fun mapParticipant(jsonNode: JsonNode, realm: Realm): UserPreferenceEntity {
        val entity: UserPreferenceEntity = UserPreferenceEntity().apply {
            rowId = getRequiredLong("id", jsonNode)
            pinned = jsonNode.getBooleanOr("is_owner", false)
            starred = jsonNode.getBooleanOr("is_speaker", false)
            // profile is required: a missing key makes the !! throw before anything is written.
            val jsonPerson = jsonNode["profile"]!!
            avatar = PersonMapper.personFromJson(jsonPerson, realm)
        }
        return realm.copyToRealmOrUpdate(entity)
    }
}
