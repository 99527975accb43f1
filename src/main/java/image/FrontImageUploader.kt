package image

import android.graphics.Bitmap
import app.api.ApiBuilder
import app.api.OcrResultService
import app.capture.CaptureSettings
import app.image2.BitmapCodec
import app.realm.LiveRealm
import net.dorviria.datasource.realm.entity.Task2
import app.io.b0_2
import app.io.u_2
import app.io.v_2
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import vc.r0_2
import java.io.File

class FrontImageUploader(
    val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<OcrResultService>,
    val realmManager: LiveRealm,
    val uploadConfigFactory: CaptureSettings
) :
    ThreeParamUseCase<String, Bitmap, Boolean> {

    fun uploadImage(filePath: String, bitmap: Bitmap, isFront: Boolean): r0_2<Task2> {
        // isFront selects quick-scan settings, otherwise sequential-scan settings; these decide
        // compression and the MIME type.
        val uploadConfig = if (isFront) {
            uploadConfigFactory.friendQuickScan
        } else {
            uploadConfigFactory.friendDalvaLor
        }
        val file = File(filePath)
        val fileBytes = BitmapCodec
            .compressWithRotation(bitmap, uploadConfig, 0)

        val fileBody = b0_2.a_2.b(u_2.a_2.b(uploadConfig.mimeType), fileBytes)
        val requestBodyBuilder = v_2.a_2(0)
        requestBodyBuilder.d(v_2.f)
        requestBodyBuilder.b(
            "front_image[data_multipart]",
            file.name,
            fileBody
        )
        val requestBody = requestBodyBuilder.c()

        // A failed upload yields a NullNode, which is mapped to a locally generated entity.
        val mapped = apiProvider.create(apiProvider.errorHandler)
                .postFrontImage(requestBody).single(ErrorToNullNode.INSTANCE).q(
            SendCardVerificationMailInjector(
                filePath
            )
        )
        // Order matters: the response is mapped, then the entity is saved, then the local image
        // file is rewritten with its rotation.
        val saved = mapped.doOnNext(ImageEntitySaver(this))
        return saved.doOnNext(RotatedBitmapSaver<Task2>(bitmap, file, uploadConfig))
            .singleOrError()
    }

    override fun getExecutor() = dispatcher
    override fun singleFor(p1: String, p2: Bitmap, p3: Boolean) = uploadImage(p1, p2, p3)
}
