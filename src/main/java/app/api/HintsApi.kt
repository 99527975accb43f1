/*
 * Closes a hint by posting a serialized CloseParam, and completion is the only result.
 */
package app.api

import io.reactivex.rxjava3.core.Completable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.POST

interface HintsApi {

    @POST("/hints/close.json")
    fun closeHint(@Body body: CloseParam): Completable

    /**
     * Serializes to a JSON object holding a single type string, under a fixed serial name.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.HintsApi.CloseParam")
    data class CloseParam(
        val type: String,
    )
}
