/*
 * Adapts the uploader's card save use case into an Rx function that turns the server's card JSON
 * into a Single of Long.
 */
package app.onboarding

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProfileCardMapper(
        val profilePhotoUploaderHelper: ManualProfileUploader
) : Function<JsonNode, Single<Long>> {
    override fun apply(it: JsonNode): Single<Long> {
        return profilePhotoUploaderHelper.saveUploadedCardUseCase.singleFor(it)
    }
}
