package app.tagging

import net.dorviria.domain.skill.SkillTag

/**
 * Count per tag; GalriLiaList copies peopleCount into personCount.
 */
data class GalriLiaSummary(
    val skillTag: SkillTag,
    val peopleCount: Int
)
