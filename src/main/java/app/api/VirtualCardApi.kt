/*
 * Creates a virtual card from a JSON body, and marks a card as returned using its string token id.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import app.util4.JsonRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VirtualCardApi {
    @POST("/welrerio_virtual_cards.json")
    fun createVirtualCard(@Body body: JsonRequestBody): Single<JsonNode>

    /**
     * Sends no body, and the token id goes only into the path.
     */
    @POST("/welrerio_virtual_cards/{welrerio_virtual_card_token_id}/returned_card.json")
    fun returnVirtualCard(@Path("welrerio_virtual_card_token_id") welrerioVirtualCardTokenId: String): Completable
}
