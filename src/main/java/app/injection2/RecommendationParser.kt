/*
 * Turns a JSON response into a list of collaboratable people recommendations, one for each array
 * element. Each one carries its skill tag, its people count and its photo URLs. With kind 1, apply
 * instead returns the result of e on a q8_2 value. The repository constructor fixes kind to 3 and
 * drops its argument, so that path always parses JSON.
 */
package app.injection2

import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.internal.play_billing.q8_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import app.injection2.b3_2
import json.getRequiredInt
import json.getRequiredLong
import json.getStringOr
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import recommendation.RecommendationRepository
import skill.recommendation.CollaboratablePeopleRecommendation
import io.reactivex.rxjava3.functions.Function

class RecommendationParser(val kind: Int) : b3_2, r0.g_2, o4.d<Any>, Function<Any, Any> {
    /**
     * The repository is not stored; only kind 3 is kept.
     */
    constructor(repository: RecommendationRepository) : this(3)

    override fun a(): Any? {
        return (ia_2.e.get() as la_2).v()
    }
    /**
     * Only kind 1 returns early; every other kind, 3 included, needs the input to be a JsonNode.
     */
    override fun apply(o: Any): Any {
        when (kind) {
            1 -> return (o as q8_2).e()
            else -> {}
        }
        val acc = o as JsonNode
        return ArrayList<CollaboratablePeopleRecommendation>().apply {
            for (json in acc.get("collaboratable_people_recommendations")) {
                val skillTagInJson = json.get("skill_tag")
                val skillTagId = SkillTagID(getRequiredLong("id", skillTagInJson))
                // Missing ja or en names fall back to an empty string, while id and
                // skill_tag_group_id use the required getters with no default.
                val skillTagName = skillTagInJson.get("name").run {
                    SkillTagName(
                        getStringOr(this, "ja", ""),
                        getStringOr(this, "en", "")
                    )
                }
                val skillTagGroupId = SkillTagGroupID(getRequiredLong("skill_tag_group_id", skillTagInJson))
                val skillTag = SkillTag(skillTagId, skillTagName, skillTagGroupId)
                val count = getRequiredInt("collaboratable_people_count", json)
                // Keeps one entry per person, using an empty string when photo_url is absent, so
                // two people where one has no photo give [url, ""].
                val peoplePhotoUrl = json.get("collaboratable_people").run {
                    ArrayList<String>().apply {
                        for (pp in this@run) add(getStringOr(pp, "photo_url", ""))
                    }
                }
                add(CollaboratablePeopleRecommendation(skillTag, count, peoplePhotoUrl))
            }
        }
    }

    /**
     * Returns the same result whatever kind is set.
     */
    override fun b(container: o4.r_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

}
