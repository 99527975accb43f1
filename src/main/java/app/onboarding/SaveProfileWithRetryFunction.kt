/*
 * Maps a Unit trigger to the card-creation request built from the profile data and save flag, with
 * ManualProfileRetryOn404Handler as the error fallback.
 */
package app.onboarding

import app.ocr.LegacyOCRResult
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SaveProfileWithRetryFunction(
    private val owner: OcrResultUploader,
    private val profileData: LegacyOCRResult,
    private val save: Boolean
) : Function<Unit, Single<JsonNode>> {

    override fun apply(t: Unit): Single<JsonNode> {
        val request = owner.apiProvider.create(owner.apiProvider.errorHandler)
                .createCardFromRecognizedInfo(owner.buildRequestBody(profileData, save))
        // singleOrError fails if the response stream emits nothing or more than one item.
        return request.onErrorResumeNext(ManualProfileRetryOn404Handler(owner, profileData, save)).singleOrError()
    }
}
