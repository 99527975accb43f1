package app.image2

import com.fasterxml.jackson.databind.JsonNode
import mc.e_2
import net.dorviria.domain.friendCardScan.OcrId

internal class OcrIdDeleteConsumer(
    private val api: FriendCardScanService,
    private val ocrId: OcrId
) : e_2<JsonNode> {

    /**
     * The response body is ignored; any result removes this ocrId from the store.
     */
    override fun accept(it: JsonNode) {
        api.ocrIdStore.deleteCard(ocrId)
    }
}
