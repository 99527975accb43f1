package peoplerecommendation

import app.recommendation.CollaboratablePeopleRepository
import app.solreza.SolrezaApiHolder
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import json.getRequiredInt
import json.getRequiredLong
import json.getStringOr
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import skill.recommendation.CollaboratablePeopleRecommendation
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * Loads the skill tags the user can collaborate on, with how many people have each and their
 * photos, and hands them to the repository that the search screen's first page reads.
 */
class LoadPeopleRecommendationUseCase(
    override val executor: UseCaseExecutor,
    private val repository: CollaboratablePeopleRepository,
    private val solrezaApi: SolrezaApiHolder,
) : SingleUseCase<Unit> {

    override fun buildSingle(): Single<Unit> {
        val apiProvider = solrezaApi.solrezaApiProvider
        return apiProvider.create(apiProvider.apiClass).fetchRecommendations()
            .map { json -> parse(json) }
            .flatMap { recommendations -> repository.recommend(recommendations) }
            .map { }
    }

    /** A missing name becomes "", and each person adds one photo entry ("" without a photo). */
    private fun parse(json: JsonNode): List<CollaboratablePeopleRecommendation> =
        json.get("collaboratable_people_recommendations").map { item ->
            val tag = item.get("skill_tag")
            val name = tag.get("name")
            val skillTag = SkillTag(
                SkillTagID(getRequiredLong("id", tag)),
                SkillTagName(getStringOr("ja", "", name), getStringOr("en", "", name)),
                SkillTagGroupID(getRequiredLong("skill_tag_group_id", tag)),
            )
            val photoUrls = ArrayList<String>()
            item.get("collaboratable_people")?.forEach { person -> photoUrls.add(getStringOr("photo_url", "", person)) }
            CollaboratablePeopleRecommendation(skillTag, getRequiredInt("collaboratable_people_count", item), photoUrls)
        }
}
