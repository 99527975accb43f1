/*
 * Suspending POST that fills formId into the authorization path and returns the parsed
 * EntryOptionAccessTokenResult.
 */
package app.api

import retrofit.model.EntryOptionAccessTokenResult
import retrofit2.http.POST
import retrofit2.http.Path

interface EntryFormAuthApi {
    @POST("/entry_forms/{form_id}/authorization.json")
    suspend fun submitEntryFormAuthorization(@Path("form_id") formId: String): EntryOptionAccessTokenResult
}
