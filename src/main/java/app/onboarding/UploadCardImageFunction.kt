/*
 * Uploads one card image for recognition. It encodes the file with the given compression config
 * and posts it as a multipart form. Each JSON response goes to OcrResultHandler, any error goes to
 * PersonUpdateStep, and the result completes as Unit.
 */
package app.onboarding

import app.card3.ImageCompressionConfig
import app.chat.wiring.PersonUpdateStep
import app.image2.BitmapCodec.encodeImageFile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.File
import okhttp3.MultipartBody

class UploadCardImageFunction(
    private val imagePath: String,
    private val owner: CardImageUploader,
    private val quality: ImageCompressionConfig
) : Function<File, Single<Unit>> {

    override fun apply(file: File): Single<Unit> {
        val apiStore = owner.apiProvider.create(owner.apiProvider.errorHandler)

        // The same config is passed to OcrResultHandler, whose format is reused when a rotated
        // image is rewritten.
        val recognitionImageData = encodeImageFile(file.path, quality)

        val body = with(MultipartBody.Builder()) {
            setType(MultipartBody.FORM)
            // One file is sent under the array-style field name, with send_type fixed to 0.
            addFormDataPart("card_images[]", file.name, recognitionImageData)
            addFormDataPart("send_type", "0")
            build()
        }

        // First pass handles each result, second pass handles an upload error
        val withResultHandler = apiStore.recognizeCardJson(body).doOnNext(OcrResultHandler(imagePath, owner, quality))
        // singleOrError fails if the recognition stream emits no item or more than one.
        return withResultHandler.doOnError(PersonUpdateStep(owner, imagePath))
                .map(JsonNodeToUnitMapper)
                .singleOrError()
    }
}
