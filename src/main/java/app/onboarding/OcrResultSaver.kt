/*
 * Writes the given OCR result into the owner's preferences, then signals success with Unit. Under
 * Single.create, an exception from the write ends the Single with an error instead.
 */
package app.onboarding

import app.ocr.LegacyOCRResult
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class OcrResultSaver(
    private val owner: SaveOcrResultUseCase,
    internal val result: LegacyOCRResult
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        owner.eightSharedPreferences.setOcrResult(result)
        emitter.onSuccess(Unit)
    }
}
