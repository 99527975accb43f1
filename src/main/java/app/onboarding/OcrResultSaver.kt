package app.onboarding

import app.ocr.LegacyOCRResult

internal class OcrResultSaver(
    private val owner: SaveOcrResultUseCase,
    internal val result: LegacyOCRResult
) : jc.t_2<Unit> {

    override fun a(emitter: wc.a_2.a_3<Unit>) {
        // The result is stored as given, without the company-name blanking.
        owner.eightSharedPreferences.setOcrResult(result)
        emitter.b(Unit)
    }
}
