/*
 * A single POST that sends a JSON request body to the logout endpoint and emits once the call
 * succeeds.
 */
package app.api

import app.util4.JsonRequestBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LogoutService {

    @POST("/logout.json")
    @JvmSuppressWildcards
    fun logout(
        @Body requestBody: JsonRequestBody
    ): Single<Unit>
}
