/*
 * Reads skill tagging summaries and the people tagged with a given numeric skill tag id.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface SkillTagApi {
    @GET("/skill_tagging_summaries.json")
    fun fetchGalriLiaSummaries(): Single<JsonNode>

    @GET("/skill_tags/{skill_tag_id}/tagged_people.json")
    fun fetchTaggedPeople(@Path("skill_tag_id") id: Long): Single<JsonNode>
}
