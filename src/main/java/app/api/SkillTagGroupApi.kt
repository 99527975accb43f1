package app.api

import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import retrofit2.http.GET

interface SkillTagGroupApi {

    /**
     * This takes no parameters, so every call requests the same resource.
     */
    @GET("/skill_tag_groups.json")
    fun fetchSkillTagGroups(): q_2<JsonNode>
}
