/*
 * A named group of skill tags, built from JSON by SkillTagGroupRepository.
 */
package app.galrilia

import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagName

data class SkillTagGroup (
        val id: SkillTagGroupID,
        val name: SkillTagName,
        val skillTags: List<SkillTag>
)
