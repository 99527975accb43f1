/*
 * Posts a CheckMailAddressParameter as the request body and returns the parsed
 * CheckMailAddressResult from a suspend call.
 */
package app.api

import app.memo.parameter.CheckMailAddressParameter
import retrofit.model.CheckMailAddressResult
import retrofit2.http.Body
import retrofit2.http.POST

interface SocialAccountApi {
    @POST(value = "/social_accounts/check_login_email_address.json")
    suspend fun checkLoginEmailAddress(
        @Body parameter: CheckMailAddressParameter
    ): CheckMailAddressResult
}
