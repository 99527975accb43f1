/*
 * Talks to the virtual card API. receiveVirtualCard sends the exchange code and identifier as a
 * JSON body through createVirtualCard. It then passes the response to ExchangeResponseMapper,
 * which reaches back into this object for makePersonUseCase. deleteToken returns a token through
 * returnVirtualCard.
 */
package welrerio.exchange

import android.content.Context
import app.api.ApiBuilder
import app.api.VirtualCardApi
import app.cytatia.ExchangeResult
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import io.reactivex.rxjava3.core.Single
import app.util4.JsonRequestBody
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import app.memo2.PersonResultsLoader

class WelrerioCytaTia(val apiProvider: ApiBuilder<VirtualCardApi>,
                          val makePersonUseCase: PersonResultsLoader,
                          val context: Context) {

    data class ReceiveParams(val exchangeCode: String, val identifier: String)

    fun receiveVirtualCard(params: ReceiveParams): Single<ExchangeResult> = apiProvider
            .create(apiProvider.errorHandler)
            .run {
                val body: ObjectNode = JsonNodeFactory.instance.objectNode().apply {
                    set<JsonNode>("welrerio_virtual_card_exchange_code", JsonNodeFactory.instance.textNode(params.exchangeCode))
                    set<JsonNode>("welrerio_virtual_card_identifier", JsonNodeFactory.instance.textNode(params.identifier))
                }
                createVirtualCard(JsonRequestBody(body))
            }
            .flatMap(ExchangeResponseMapper(this))
            .onErrorReturn(ExchangeErrorHandler(this))

    fun deleteToken(welrerioTokenId: WelrerioTokenId) = apiProvider
            .create(apiProvider.errorHandler)
            .returnVirtualCard(welrerioTokenId.tokenValue.toString())
            .toSingleDefault(Unit)
}
