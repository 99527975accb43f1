/*
 * Ignores each emitted JSON value and deletes the card stored for the fixed OCR id from the
 * service's store.
 */
package app.image2

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.friendCardScan.OcrId

internal class OcrIdDeleteConsumer(
    private val api: FriendCardScanService,
    private val ocrId: OcrId
) : Consumer<JsonNode> {

    override fun accept(it: JsonNode) {
        api.ocrIdStore.deleteCard(ocrId)
    }
}
