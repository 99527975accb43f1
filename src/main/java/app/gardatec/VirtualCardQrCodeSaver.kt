/*
 * A use case that refreshes the virtual card token through the API, then runs two success steps in
 * order on the same response. The first saves an image timestamp for the download URL of each
 * display mode's QR image. The second publishes the response's QR code and virtual card URLs to
 * the action stream. Each read of single builds a new chain, so each subscription sends its own
 * refresh request.
 */
package app.gardatec

import kotlinx.coroutines.runBlocking
import app.api.ApiBuilder
import app.api.MyVirtualCardApi
import app.cardimage.DisplayMode
import app.cardimage.QrCodeUrlBuilder
import app.image4.EightImageLoader
import app.stream.ActionStreamSource
import com.fasterxml.jackson.databind.JsonNode
import exchange2.SmartExchangeUrl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import json.getRequiredString
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class VirtualCardQrCodeSaver(
        dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<MyVirtualCardApi>,
        private val repository: ActionStreamSource,
        private val eightImageLoader: EightImageLoader,
        private val myVirtualCardQRCodeImageURLCreator: QrCodeUrlBuilder,
) : SingleUseCase<Unit> {
    override val executor = dispatcher

    // Refreshes the virtual card token, marks every QR code image as changed and publishes the new URLs.
    override val single: Single<Unit>
        get() {
            val refreshed = apiProvider.create(apiProvider.errorHandler).refreshVirtualCardToken().doOnSuccess(Consumer<JsonNode> {
                for (mode in DisplayMode.entries) {
                    // One timestamp is saved per DisplayMode entry. This runs before the publish
                    // step because the two doOnSuccess calls are chained in that order.
                    EightImageLoader.saveImageTimestamp(myVirtualCardQRCodeImageURLCreator.getDownloadUrl(mode))
                }
            })
            // The URLs are read from the token refresh response itself, not from a separate info
            // request.
            return refreshed.doOnSuccess(Consumer<JsonNode> { response ->
                val qrCodeUrl = getRequiredString("qr_code_url", response)
                val walletUrl = getRequiredString("virtual_card_url", response)
                // runBlocking holds the callback thread until the action is sent, so Unit is
                // emitted only after the new URLs are published.
                runBlocking { repository.sendAction(SmartExchangeUrl(qrCodeUrl, walletUrl)) }
            }).map(Function<JsonNode, Unit> { Unit })
        }
}
