package app.api

import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import retrofit2.http.GET
import retrofit2.http.Path

interface SkillTagApi {
    @GET("/skill_tagging_summaries.json")
    fun fetchGalriLiaSummaries(): q_2<JsonNode>

    /**
     * The tag id is inserted into the path; this call takes no query parameters.
     */
    @GET("/skill_tags/{skill_tag_id}/tagged_people.json")
    fun fetchTaggedPeople(@Path("skill_tag_id") id: Long): q_2<JsonNode>
}
