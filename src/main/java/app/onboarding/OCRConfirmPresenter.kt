/*
 * Turns a confirmed OCR result into a new profile card: it uploads the recognized fields together
 * with either the image or the OCR card id, saves the card the server returns, then reloads the
 * profile and emits Unit typed as Any. The three Singles run in sequence, and each starts only
 * after the previous one succeeds.
 */
package app.onboarding

import android.content.Context
import app.api.ApiBuilder
import app.api.MyCardsApi
import app.background.ProfileSyncUseCase
import app.capture.CaptureSettings
import app.card.CardSaveUseCase
import app.image2.BitmapCodec
import app.ocr.LegacyOCRResult
import com.fasterxml.jackson.databind.JsonNode
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import java.io.File
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import io.reactivex.rxjava3.functions.Function

class OCRConfirmPresenter(
        override val dispatcher: UseCaseExecutor,
        val apiProvider: ApiBuilder<MyCardsApi>,
        val context: Context,
        val saveUploadedCardUseCase: CardSaveUseCase,
        val myProfileUseCase: ProfileSyncUseCase,
        val uploadConfigFactory: CaptureSettings
) : TwoParamUseCase<LegacyOCRResult, Boolean, Any> {

    override fun singleFor(ocrResult: LegacyOCRResult, isSmartCapture: Boolean): Single<Any> {
        // Starting from Single.just on the io scheduler defers building the body, image encoding
        // included, until subscription and keeps that work off the subscribing thread.
        val uploadSource = Single.just(Unit).subscribeOn(Schedulers.io()).flatMap(Function { _: Unit ->
                    apiProvider.create(apiProvider.errorHandler)
                            .createCardFromRecognizedInfo(buildRequestBody(ocrResult, isSmartCapture)).singleOrError()
                })
        val saveSource = uploadSource.flatMap(Function { response: JsonNode ->
            saveUploadedCardUseCase.singleFor(response)
        })
        return saveSource.flatMap(Function { _: Any ->
            myProfileUseCase.loadProfile(context)
                    .map(ResponseToUnitMapper)
                    .singleOrError()
        })
    }

    internal fun buildRequestBody(ocrResult: LegacyOCRResult, isSmartCapture: Boolean): MultipartBody {
        val multipartBodyBuilder = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
        }
        // A negative id selects the image upload; for example -1 attaches the encoded file, while
        // 42 sends only ocr_result_card_id=42 and no image.
        if (ocrResult.ocrResultCardId < 0) {
            val imageConfig = if (isSmartCapture) {
                uploadConfigFactory.profileSmartCapture
            } else {
                uploadConfigFactory.profileManualCapture
            }
            // Within with, path and name belong to the File, and the file name becomes the part's
            // filename.
            with(File(ocrResult.imageFilePath)) {
                BitmapCodec.encodeImageFile(path, imageConfig)
                        .let { multipartBodyBuilder.addFormDataPart("front_image[data_multipart]", name, it) }
            }
        } else {
            multipartBodyBuilder.addFormDataPart("ocr_result_card_id", ocrResult.ocrResultCardId.toString())
        }
        multipartBodyBuilder.addFormDataPart("front_full_name", ocrResult.name)
        multipartBodyBuilder.addFormDataPart("front_company_name", ocrResult.companyName)
        multipartBodyBuilder.addFormDataPart("front_email", ocrResult.mailAddress)
        // The smart-capture flag is sent as the text true or false.
        multipartBodyBuilder.addFormDataPart("recognized_rectangle", isSmartCapture.toString())

        return multipartBodyBuilder.build()
    }
}
