/*
 * Parses skill tag groups from JSON into SkillTagGroupsStorage, maps tag IDs to the groups that
 * hold them, and reports whether any groups are stored.
 */
package app.galrilia

import app.tagging.JsonItemStore
import com.fasterxml.jackson.databind.JsonNode
import json.getRequiredLong
import json.getStringOr
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName

class SkillTagGroupRepository(
        private val skillTagsGroupsStorage: SkillTagGroupsStorage
) : JsonItemStore{
    /**
     * JSONData => SkillTagGroupList list
     */
    override fun restoreFromJson(jsonNode: JsonNode) {
        // Replaces the whole stored list with one emit, keeping the JSON array order.
        skillTagsGroupsStorage.emit(jsonNode.get("skill_tag_groups").map{
            // Group and tag IDs use getRequiredLong; a name field missing "ja" or "en" becomes an
            // empty string.
            SkillTagGroup(
                    id = SkillTagGroupID(getRequiredLong("id", it)),
                    name = SkillTagName(
                            it.get("name").getStringOr("ja", ""),
                            it.get("name").getStringOr("en", "")),
                    skillTags = (it.get("skill_tags").map{
                        // The inner it is the tag node, so its own skill_tag_group_id is read
                        // rather than taken from the enclosing group.
                        SkillTag(
                                id = SkillTagID(getRequiredLong("id", it)),
                                name = SkillTagName(
                                        it.get("name").getStringOr("ja", ""),
                                        it.get("name").getStringOr("en", "")),
                                groupID = SkillTagGroupID(getRequiredLong("skill_tag_group_id", it))
                        )
                    })
            )
        })
    }

    /**
     * @param skillTagIds List of SkillTagIDs to get associated group
     * @return List of SkillTagGroupIDs from skillTagIDs
     */
    override fun mergeItems(skillTagIds: List<SkillTagID>): List<SkillTagGroupID> {
        // Keeps groups in stored order and returns each ID at most once. Example: group 10 holds
        // tags {1,2} and group 20 holds {3}; input [2,5] gives [10].
        return skillTagsGroupsStorage.value.filter{
            // Groups with no tags can never match.
            if(it.skillTags.isNullOrEmpty()){
                false
            }else{
                it.skillTags.any{
                    skillTagIds.contains(it.id)
                }
            }
        }.map {
            it.id
        }
    }

    /**
     * True before any JSON has been restored, and after an empty array is restored.
     */
    override fun isEmpty(): Boolean = skillTagsGroupsStorage.value.isEmpty()
}
