/*
 * Turns collaboratable people recommendations into one people recommendations item, keeping their
 * order. Each photo URL becomes an icon, and blank URLs become UserIcon.NoImage.
 */
package app.recommend

import app.search.section.PeopleListItem
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.user.UserIcon
import skill.recommendation.CollaboratablePeopleRecommendation

class SkillTagMapper : Function<List<CollaboratablePeopleRecommendation>, PeopleListItem.PeopleRecommendations> {
    override fun apply(first: List<CollaboratablePeopleRecommendation>): PeopleListItem.PeopleRecommendations {
        val recommendations = first.map { item ->
            val iconUrls = item.photoUrls.map { photoUrl ->
                if ((photoUrl as String).isBlank()) UserIcon.NoImage else UserIcon.Url(photoUrl)
            }
            val skillTag: SkillTag = item.skillTag
            // The icons and the outer list are copied into new ArrayList instances, so the item
            // holds its own lists.
            PeopleListItem.PeopleRecommendation(
                skillTag = skillTag,
                peopleCount = item.peopleCount,
                photoIcons = ArrayList(iconUrls)
            )
        }
        return PeopleListItem.PeopleRecommendations(ArrayList(recommendations))
    }
}
