/*
 * Posts a caller-built JSON body of bulk invitations and ignores the reply.
 */
package app.api

import app.util4.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface InvitationApi {

    @POST("/invitations/bulk_invitations.json")
    fun sendBulkInvitations(@Body body: JsonRequestBody): Completable
}
