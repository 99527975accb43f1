/*
 * Compresses a bitmap, uploads it as a multipart form to the OCR result service and turns the
 * reply into a Task2 entity. The entity then passes through two side effects in order:
 * ImageEntitySaver hands it to the LiveRealm for storing, and RotatedBitmapSaver rewrites the file
 * at filePath if the entity reports a rotation. singleFor is the use-case entry point and forwards
 * its three parameters unchanged.
 */
package image

import android.graphics.Bitmap
import app.api.ApiBuilder
import app.api.OcrResultService
import app.capture.CaptureSettings
import app.image2.BitmapCodec
import app.realm.LiveRealm
import net.dorviria.datasource.realm.entity.Task2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import java.io.File
import io.reactivex.rxjava3.core.Single

class FrontImageUploader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<OcrResultService>,
    val realmManager: LiveRealm,
    val uploadConfigFactory: CaptureSettings
) :
    ThreeParamUseCase<String, Bitmap, Boolean, Task2> {

    fun uploadImage(filePath: String, bitmap: Bitmap, isFront: Boolean): Single<Task2> {
        // isFront picks one of two CaptureSettings configs, and that same config sets the upload
        // MIME type and the format of any later file rewrite.
        val uploadConfig = if (isFront) {
            uploadConfigFactory.friendQuickScan
        } else {
            uploadConfigFactory.friendDalvaLor
        }
        val file = File(filePath)
        // The compressed bitmap is what gets sent; the file at filePath supplies only the part's
        // file name here.
        val fileBytes = BitmapCodec
            .compressWithRotation(bitmap, uploadConfig, 0)

        val fileBody = fileBytes.toRequestBody(uploadConfig.mimeType.toMediaType())
        val requestBodyBuilder = MultipartBody.Builder()
        requestBodyBuilder.setType(MultipartBody.FORM)
        requestBodyBuilder.addFormDataPart(
            "front_image[data_multipart]",
            file.name,
            fileBody
        )
        val requestBody = requestBodyBuilder.build()

        // A failed upload yields a NullNode, which is mapped to a locally generated entity.
        val mapped = apiProvider.create(apiProvider.errorHandler)
                .createOcrResultCard(requestBody).onErrorReturn(ErrorToNullNode.INSTANCE).map(
            SendCardVerificationMailInjector(
                filePath
            )
        )
        val saved = mapped.doOnNext(ImageEntitySaver(this))
        // singleOrError makes the result fail unless the stream emits exactly one item.
        return saved.doOnNext(RotatedBitmapSaver<Task2>(bitmap, file, uploadConfig))
            .singleOrError()
    }

    override val executor get() = dispatcher
    override fun singleFor(p1: String, p2: Bitmap, p3: Boolean) = uploadImage(p1, p2, p3)
}
