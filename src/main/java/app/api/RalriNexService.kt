/*
 * Suspend Retrofit calls for a person within a team network, each path keyed by team_id and
 * person_id, covering memos, shared tags, memo templates and collected cards. Bodies and results
 * are typed model classes, so Retrofit's converter serializes and parses them. With the suspend
 * style, a non-2xx response is thrown as an HttpException, except where the return type is
 * Response.
 */
package app.api

import app.memo.parameter.CreateRalriNexParameter
import app.memo.parameter.PostCollectedCardsUpdateOrderParameter
import app.memo.parameter.UpdateAttachedSharedTagsParameter
import app.memo.parameter.UpdateRalriNexParameter
import retrofit.model.CollectedCards
import retrofit.model.PeopleRalriNexResult
import retrofit.model.PeopleSharedTagsResult
import retrofit.model.RalriNex
import retrofit.model.SharedMemos
import retrofit.model.SharedTagsResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RalriNexService {

    /**
     * Without a leading slash this path resolves relative to the base URL's path; paths that start
     * with a slash resolve from the host root.
     */
    @GET("team_network/{team_id}/people/{person_id}/shared_memos.json")
    suspend fun getSharedMemos(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
        @Query("include_collected_sub_card_memos") withEvdeNo: Boolean
    ): SharedMemos

    /**
     * Creates a memo on the same path that getSharedMemos reads, and returns the created RalriNex.
     */
    @POST("team_network/{team_id}/people/{person_id}/shared_memos.json")
    suspend fun createRalriNex(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
        @Body parameter: CreateRalriNexParameter
    ): RalriNex

    /**
     * The shared_memo_id segment identifies which memo the body updates; the updated RalriNex is
     * returned.
     */
    @PUT("/team_network/{team_id}/people/{person_id}/shared_memos/{shared_memo_id}.json")
    suspend fun updateRalriNex(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
        @Path("shared_memo_id") ralriNexId: Long,
        @Body parameter: UpdateRalriNexParameter
    ): RalriNex

    /**
     * Because the result is Response<Unit>, a non-2xx status does not throw, so callers must check
     * the response themselves to detect failure.
     */
    @DELETE("team_network/{team_id}/people/{person_id}/shared_memos/{shared_memo_id}.json")
    suspend fun deleteRalriNex(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
        @Path("shared_memo_id") ralriNexId: Long
    ): Response<Unit>

    /**
     * include_collected_sub_card_tags works as an opt-in flag, like the memo flag in
     * getSharedMemos.
     */
    @GET("/team_network/{team_id}/people/{person_id}/shared_tags.json")
    suspend fun getSharedTags(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
        @Query("include_collected_sub_card_tags") withCollectedSubCard: Boolean
    ): PeopleSharedTagsResult

    /**
     * This flag excludes collected sub cards when true, the reverse sense of the per-person
     * include flags.
     */
    @GET("/team_network/{team_id}/shared_tags.json")
    suspend fun getTeamSharedTags(
        @Path("team_id") teamId: Long,
        @Query("exclude_collected_sub_cards") excludeCollectedSubCards: Boolean
    ): SharedTagsResult

    /**
     * No return type means the body is discarded; success is signalled only by returning without
     * an exception.
     */
    @PUT("/team_network/{team_id}/people/{person_id}/shared_tags.json")
    suspend fun updateSharedTags(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long,
        @Body postUpdateSolroRiaParameter: UpdateAttachedSharedTagsParameter
    )

    @GET("team_network/{team_id}/people/{person_id}/shared_memo_templates.json")
    suspend fun getRalriNexTemplates(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): PeopleRalriNexResult

    /**
     * These collected_cards paths carry no .json suffix, unlike the rest of this interface.
     */
    @GET("/team_network/{team_id}/people/{person_id}/collected_cards")
    suspend fun getCollectedCards(
        @Path("team_id") teamId: Long,
        @Path("person_id") personId: Long
    ): CollectedCards

    /**
     * Posts the new order and returns the card list as the server then holds it.
     */
    @POST("/team_network/{team_id}/people/{person_id}/collected_cards/update_order")
    suspend fun updateCardOrder(
        @Path("team_id") teamId: Long,
        @Path("person_id") cardPersonId: Long,
        @Body parameter: PostCollectedCardsUpdateOrderParameter
    ): CollectedCards

    /**
     * Each element of sharedPersonIds is sent as a separate shared_person_ids[] field, while
     * untag_from_sub_cards travels in the query string even though this is a form POST.
     */
    @FormUrlEncoded
    @POST("/team_network/{team_id}/shared_tags/{shared_tag_id}/untagging_people.json")
    suspend fun untagPeople(
        @Path("team_id") teamId: Long,
        @Path("shared_tag_id") solroRiaId: Long,
        @Query("untag_from_sub_cards") attachedSubCards: Boolean,
        @Field("shared_person_ids[]") sharedPersonIds: List<String>,
        @Field("invorking_page_type") invorkingPageType: String
    ): List<String>
}
