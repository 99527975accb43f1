/*
 * Requests a social-service nonce with a bodyless POST and emits the JSON response.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST

interface SocialNonceApi {
    @POST(value = "/social_services/nonce.json")
    fun getSocialNonce(): Observable<JsonNode>
}
