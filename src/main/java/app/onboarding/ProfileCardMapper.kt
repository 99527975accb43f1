package app.onboarding

import com.fasterxml.jackson.databind.JsonNode

class ProfileCardMapper(
        val profilePhotoUploaderHelper: ManualProfileUploader
) : mc.h_2<JsonNode, jc.q_2<Long>> {
    /**
     * Builds the save task from the create-card response using the uploader's own save use case.
     */
    override fun apply(it: JsonNode): jc.q_2<Long> {
        return profilePhotoUploaderHelper.saveUploadedCardUseCase.singleFor(it)
    }
}
