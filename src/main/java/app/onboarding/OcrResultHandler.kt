/*
 * Consumes a card recognition JSON response. It reads the top-level ocr_result_card_id and the
 * rotation and card items of the first recognition result. From these it builds a LegacyOCRResult
 * that points at the local image and stores it through the owner's preferences. If the recognizer
 * reported a rotation, it then rewrites the image file on disk. It runs as a doOnNext side effect,
 * so all of this finishes before the response moves downstream.
 */
package app.onboarding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.card3.ImageCompressionConfig
import app.ocr.LegacyOCRResult
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import util.getRequiredInt
import util.getRequiredNode
import util.getRequiredString

internal class OcrResultHandler(
        private val imagePath: String,
        private val owner: CardImageUploader,
        private val format: ImageCompressionConfig
) : Consumer<JsonNode> {

    override fun accept(value: JsonNode) {
        // Only the first recognition result is read; any further results are ignored.
        val recognitionResultField = getRequiredNode("recognition_results", value).get(0)

        val ocrResultCardId = getRequiredInt("ocr_result_card_id", value)

        val rotateAngle = getRequiredInt("rotation_angle", recognitionResultField)

        val cardItems = getRequiredNode("card_items", recognitionResultField)

        val result = LegacyOCRResult(
                name = getRequiredString("full_name", cardItems),
                companyName = getRequiredString("company_name", cardItems),
                mailAddress = getRequiredString("email", cardItems),
                rotation = rotateAngle,
                imageFilePath = imagePath,
                ocrResultCardId = ocrResultCardId
        )

        with(owner) {
            // Team members keep the recognized company name, while everyone else has it blanked to
            // an empty string before saving.
            if (userStatusStore.isEightTeamMember) {
                eightSharedPreferences.setOcrResult(result)
            } else {
                eightSharedPreferences.setOcrResult(
                        result.copy(companyName = "")
                )
            }
        }

        // Rewrite the image file upright when the recognizer reports a rotation
        File(imagePath).takeIf { rotateAngle != 0 }?.let { file ->
            val original = file.inputStream().use { BitmapFactory.decodeStream(it) }
            // Rotates by rotateAngle degrees. With a value such as 90 or 270, the created bitmap
            // has width and height swapped.
            val matrix = Matrix().apply { postRotate(rotateAngle.toFloat()) }
            val rotated = Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)

            file.outputStream().use {
                // Re-encodes at quality 100 in the configured format, overwriting the original
                // file in place.
                rotated.compress(format.format, 100, it)
            }
        }
    }

}
