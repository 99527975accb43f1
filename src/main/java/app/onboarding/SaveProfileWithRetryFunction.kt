package app.onboarding

import app.ocr.LegacyOCRResult
import com.fasterxml.jackson.databind.JsonNode

internal class SaveProfileWithRetryFunction(
    private val owner: OcrResultUploader,
    private val profileData: LegacyOCRResult,
    private val save: Boolean
) : mc.h_2<Unit, jc.q_2<JsonNode>> {

    /**
     * The Unit input is ignored; the request uses the profileData and save flag captured at
     * construction.
     */
    override fun apply(t: Unit): jc.q_2<JsonNode> {
        val request = owner.apiProvider.create(owner.apiProvider.errorHandler)
                .createCardFromRecognizedInfo(owner.buildRequestBody(profileData, save))
        return request.onErrorResumeNext(ManualProfileRetryOn404Handler(owner, profileData, save)).singleOrError()
    }
}
