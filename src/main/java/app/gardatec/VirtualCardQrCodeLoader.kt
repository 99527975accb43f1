/*
 * A use case that requests the virtual card info from the API and, on success, sends both returned
 * URLs into the action stream before emitting Unit. Each read of single builds a fresh request
 * chain, so each subscription makes its own API call.
 */
package app.gardatec

import app.api.ApiBuilder
import app.api.MyVirtualCardApi
import app.stream.ActionStreamSource
import com.fasterxml.jackson.databind.JsonNode
import exchange2.SmartExchangeUrl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import json.getRequiredString
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class VirtualCardQrCodeLoader(
        dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<MyVirtualCardApi>,
        private val repository: ActionStreamSource,
) : SingleUseCase<Unit> {
    override val executor = dispatcher

    // Fetches the virtual card info and publishes its QR code and virtual card URLs.
    override val single: Single<Unit>
        get() = apiProvider.create(apiProvider.errorHandler).getVirtualCardInfo().doOnSuccess(Consumer<JsonNode> { response ->
            val qrCodeUrl = getRequiredString("qr_code_url", response)
            val walletUrl = getRequiredString("virtual_card_url", response)
            // runBlocking holds the thread running the success callback until the action is sent,
            // so Unit is emitted only after the URLs have been published.
            kotlinx.coroutines.runBlocking { repository.sendAction(SmartExchangeUrl(qrCodeUrl, walletUrl)) }
        }).map(Function<JsonNode, Unit> { Unit })
}
