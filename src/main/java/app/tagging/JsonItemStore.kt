package app.tagging

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID

interface JsonItemStore {
    fun restoreFromJson(json: JsonNode)
    /**
     * The ids of the groups that hold any of the given skill tags.
     */
    fun mergeItems(skillTagIds: List<SkillTagID>): List<SkillTagGroupID>
    fun isEmpty(): Boolean
}
