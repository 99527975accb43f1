/*
 * Maps a stream item according to kind. Kind 0 ignores the item and returns the current premium
 * status of its FenbeRaStatusStore, converted through PromotionStatusMapper. Every other kind
 * treats the item as a JsonNode and returns the uploader's singleFor result for it.
 */
package app.cardscan.photo

import app.onboarding.OcrResultUploader
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

class StateMapFunction(
    private val source: Any,
    private val kind: Int,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val s = source as FenbeRaStatusStore
                PromotionStatusMapper.toPromotionStatus(s.premiumStatusStore.value)
            }
            else -> {
                val n = o as JsonNode
                val store = source as OcrResultUploader
                store.saveUploadedCardUseCase.singleFor(n)
            }
        }
    }
}
