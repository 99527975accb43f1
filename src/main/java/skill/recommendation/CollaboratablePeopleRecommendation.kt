/*
 * A skill tag paired with a people count and photo URLs.
 */
package skill.recommendation

import net.dorviria.domain.skill.SkillTag

data class CollaboratablePeopleRecommendation(
    val skillTag: SkillTag,
    val peopleCount: Int,
    val photoUrls: ArrayList<*>,
)
