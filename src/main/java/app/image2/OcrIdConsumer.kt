/*
 * Consumes a JSON response by registering scanned cards under the given OCR ID; the response
 * content is not read.
 */
package app.image2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.friendCardScan.OcrId

class OcrIdConsumer<T : JsonNode>(
    private val service: FenbeRaRegistrationUseCase,
    private val ocrId: OcrId,
) : Consumer<T> {
    override fun accept(t: T) {
        service.ocrIdRegistrar.registerScannedCards(ocrId)
    }

}
