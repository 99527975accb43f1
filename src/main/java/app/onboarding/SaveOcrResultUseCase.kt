/*
 * Stores an OCR result in app preferences. buildSingle wraps OcrResultSaver in Single.create, so
 * the write happens only on subscription, runs on the io scheduler and then emits Unit.
 */
package app.onboarding

import app.ocr.LegacyOCRResult
import app.preferences.AppPreferences
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SaveOcrResultUseCase(
    override val dispatcher: UseCaseExecutor,
    val eightSharedPreferences: AppPreferences
) : ParamUseCase<LegacyOCRResult, Unit> {

    override fun buildSingle(ocrResult: LegacyOCRResult): Single<Unit> =
        Single.create(OcrResultSaver(this, ocrResult)).subscribeOn(Schedulers.io())
}
