package app.image2

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.friendCardScan.OcrId

class OcrIdConsumer<T : JsonNode>(
    private val service: FenbeRaRegistrationUseCase,
    private val ocrId: OcrId,
) : mc.e_2<T> {
    /**
     * The JSON value is unused; only the stored ocrId is registered.
     */
    override fun accept(t: T) {
        service.ocrIdRegistrar.registerScannedCards(ocrId)
    }

}
