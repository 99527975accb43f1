/*
 * Fetches all skill tag groups as a single JSON tree.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface SkillTagGroupApi {

    @GET("/skill_tag_groups.json")
    fun fetchSkillTagGroups(): Single<JsonNode>
}
