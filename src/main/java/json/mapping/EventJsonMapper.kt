/*
 * Turns one event JSON object into a ProfileEntity stored in Realm. Its generic fields carry event
 * data: title goes into name, description into title, and the report and image URLs into address
 * and phone. An optional requirement_company block becomes a CompanyRealm owner, viewer photo URLs
 * become tags, and owner_profile becomes the avatar through PersonMapper. Related objects are
 * written with copyToRealmOrUpdate before the entity itself, and Realm allows that only inside a
 * write transaction.
 */
package json.mapping

import app.data.realm.CompanyRealm
import app.person.util.PersonMapper
import cache.model.ProfileEntity
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import json.getIntOr
import json.getLong
import json.getRequiredArray
import json.getRequiredBoolean
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr

object EventJsonMapper {
    fun mapEvent(jsonNode: JsonNode, realm: Realm): ProfileEntity {
        val entity: ProfileEntity = ProfileEntity().apply {
            rowId = getRequiredLong("id", jsonNode)
            name = getRequiredString("title", jsonNode)
            title = getRequiredString("description", jsonNode)
            subtitle = jsonNode.getStringOr("video_url", "")
            address = getRequiredString("report_url", jsonNode)
            phone = getRequiredString("image_url", jsonNode)
            active = getRequiredBoolean("sponsored", jsonNode)
            note = getRequiredString("privacy_policy_text", jsonNode)
            // Stays null unless requirement_count is above zero.
            owner = null
        }

        if (jsonNode.has("requirement_company")) {
            val jsonRequirementCompany = jsonNode["requirement_company"]!!
            // A count of zero or below leaves owner null and ignores the company block.
            val requirementCount = getLong("requirement_count", jsonRequirementCompany)
            if (requirementCount > 0) {
                // company must be present once the count is positive; otherwise the !! throws.
                val jsonCompany = jsonRequirementCompany["company"]!!
                val companyRealm = CompanyRealm().apply {
                    // The id comes from the requirement block, not from company, and
                    // requirement_title fills imageUrl.
                    id = getRequiredLong("id", jsonRequirementCompany)
                    name = jsonCompany.getStringOr("company_name", "")
                    industryName = jsonCompany.getStringOr("logo_image_url", "")
                    imageUrl = jsonRequirementCompany.getStringOr("requirement_title", "")
                    rank = requirementCount
                }
                entity.owner = realm.copyToRealmOrUpdate(companyRealm)
            }
        }

        // Set separately from the viewers array, so count can differ from the number of tags.
        entity.count = jsonNode.getIntOr("viewer_count", 0)
        if (jsonNode.has("viewers")) {
            val viewerList = ArrayList<String>()
            // A viewer without photo_url adds an empty string, which keeps one tag per viewer.
            for (viewer in getRequiredArray("viewers", jsonNode)) {
                viewerList.add(viewer!!.getStringOr("photo_url", ""))
            }
            val tags = RealmList<String>()
            tags.addAll(viewerList)
            entity.tags = tags
        }
        if (jsonNode.has("owner_profile")) {
            val jsonImage = jsonNode["owner_profile"]
            entity.avatar = PersonMapper.personFromJson(jsonImage, realm)
        }

        // Inserts or updates by primary key and returns the managed copy, not the unmanaged entity
        // built here.
        return realm.copyToRealmOrUpdate(entity)
    }
}
