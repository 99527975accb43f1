package app.gardatec

import app.api.ApiBuilder
import app.api.MyVirtualCardApi
import app.stream.ActionStreamSource
import com.fasterxml.jackson.databind.JsonNode
import exchange2.SmartExchangeUrl
import jc.q_2
import json.getRequiredString
import mc.e_2
import mc.h_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * The single itself carries only Unit; the two URLs reach listeners only through
 * repository.sendAction.
 */
class VirtualCardQrCodeLoader(
        dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<MyVirtualCardApi>,
        private val repository: ActionStreamSource,
) : SingleUseCase<Unit> {
    override val executor = dispatcher

    // Fetches the virtual card info and publishes its QR code and virtual card URLs.
    override val single: q_2<Unit>
        get() = apiProvider.create(apiProvider.errorHandler).getVirtualCardInfo().doOnSuccess(e_2<JsonNode> { response ->
            val qrCodeUrl = getRequiredString("qr_code_url", response)
            val walletUrl = getRequiredString("virtual_card_url", response)
            // Sent only after both keys have been read, so the action always holds both URLs.
            kotlinx.coroutines.runBlocking { repository.sendAction(SmartExchangeUrl(qrCodeUrl, walletUrl)) }
        }).map(h_2<JsonNode, Unit> { Unit })
}
