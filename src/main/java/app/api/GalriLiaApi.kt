/*
 * Sends a JsonRequestBody by PUT to the public skill taggings endpoint; no reply value is read.
 */
package app.api

import app.util4.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.PUT

interface GalriLiaApi {
    @PUT("/public_skill_taggings.json")
    fun updatePublicSkillTaggings(@Body body: JsonRequestBody): Completable
}
