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

class OCRConfirmPresenter(
        val dispatcher: UseCaseExecutor,
        val apiProvider: ApiBuilder<MyCardsApi>,
        val context: Context,
        val saveUploadedCardUseCase: CardSaveUseCase,
        val myProfileUseCase: ProfileSyncUseCase,
        val uploadConfigFactory: CaptureSettings
) : TwoParamUseCase<LegacyOCRResult, Boolean, Any> {

    /**
     * Three steps run in a fixed order: upload the OCR card, save the card from the upload
     * response, then reload the user's profile. Each step takes the previous one's output, so
     * reordering would save or reload before the server has the card.
     */
    override fun singleFor(ocrResult: LegacyOCRResult, isSmartCapture: Boolean): jc.q_2<Any> {
        val uploadSource = Single.just(Unit).subscribeOn(Schedulers.io()).flatMap(mc.h_2 { _: Unit ->
                    apiProvider.create(apiProvider.errorHandler)
                            .createCardFromOCRResult(buildRequestBody(ocrResult, isSmartCapture))
                })
        val saveSource = uploadSource.flatMap(mc.h_2 { response: JsonNode ->
            saveUploadedCardUseCase.buildSaveTask(response)
        })
        // The save result is ignored. Only its completion starts the profile reload, whose
        // response is discarded.
        return saveSource.flatMap(mc.h_2 { _: Any ->
            myProfileUseCase.loadProfile(context)
                    .map(ResponseToUnitMapper)
                    .singleOrError()
        })
    }

    private fun buildRequestBody(ocrResult: LegacyOCRResult, isSmartCapture: Boolean): o60.v_2 {
        val multipartBodyBuilder = o60.v_2.a_2(0).apply {
            d(o60.v_2.f)
        }
        // A negative id uploads the image file itself. Zero or a positive id sends only the id, so
        // 42 becomes "42".
        if (ocrResult.ocrResultCardId < 0) {
            // Smart and manual capture encode the image with different capture settings.
            val imageConfig = if (isSmartCapture) {
                uploadConfigFactory.profileSmartCapture
            } else {
                uploadConfigFactory.profileManualCapture
            }
            with(File(ocrResult.imageFilePath)) {
                BitmapCodec.encodeBitmapFromFilePath(path, imageConfig)
                        .let { multipartBodyBuilder.b("front_image[data_multipart]", name, it) }
            }
        } else {
            multipartBodyBuilder.a("ocr_result_card_id", ocrResult.ocrResultCardId.toString())
        }
        multipartBodyBuilder.a("front_full_name", ocrResult.name)
        multipartBodyBuilder.a("front_company_name", ocrResult.companyName)
        multipartBodyBuilder.a("front_email", ocrResult.mailAddress)
        // Sent as "true" or "false".
        multipartBodyBuilder.a("recognized_rectangle", isSmartCapture.toString())

        return multipartBodyBuilder.c()
    }

    override fun getExecutor(): UseCaseExecutor {
        return dispatcher
    }
}
