/*
 * Error fallback for the card-creation request. A 404 ApiError triggers exactly one more
 * createCardFromRecognizedInfo call, with the same save flag and ocrResultCardId set to -1. An
 * error from that second call is passed on, not caught again.
 */
package app.onboarding

import app.api.ApiError
import app.ocr.LegacyOCRResult
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ManualProfileRetryOn404Handler(
    private val owner: OcrResultUploader,
    private val profileData: LegacyOCRResult,
    private val save: Boolean
) : Function<Throwable, Observable<JsonNode>> {

    override fun apply(t: Throwable): Observable<JsonNode> =
        if (t is ApiError && t.statusCode == 404) {
            // On 404, send the request again without the OCR result card id
            owner.apiProvider.create(owner.apiProvider.errorHandler)
                    .createCardFromRecognizedInfo(
                            owner.buildRequestBody(profileData.copy(ocrResultCardId = -1), save)
                    )
        } else {
            // Any other error, including an ApiError with another status, is re-emitted unchanged,
            // so the caller's stream fails with it.
            Observable.error(t)
        }
}
