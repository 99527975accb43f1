package app.chat.wiring

import app.ocr.LegacyOCRResult
import app.onboarding.CardImageUploader
import io.reactivex.rxjava3.functions.Consumer

/**
 * When recognising the own card image fails, stores a blank OCR result for the same image file, so
 * the OCR confirmation screen (which opens on success and on error alike) shows the picture with
 * empty fields to fill in. The error itself still reaches the subscriber.
 */
class PersonUpdateStep(
    private val owner: CardImageUploader,
    private val imagePath: String,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        owner.eightSharedPreferences.setOcrResult(
            LegacyOCRResult(
                name = "",
                companyName = "",
                mailAddress = "",
                rotation = 0,
                imageFilePath = imagePath,
                ocrResultCardId = 0
            )
        )
    }
}
