package app.onboarding

import app.ocr.LegacyOCRResult
import app.preferences.AppPreferences
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class SaveOcrResultUseCase(
    override val dispatcher: UseCaseExecutor,
    val eightSharedPreferences: AppPreferences
) : ParamUseCase<LegacyOCRResult, Unit> {

    /**
     * This path skips the team-member check applied in OcrResultHandler.
     */
    override fun buildSingle(ocrResult: LegacyOCRResult): jc.q_2<Unit> =
        wc.a_2(OcrResultSaver(this, ocrResult)).l(fd.a_2.c)
}
