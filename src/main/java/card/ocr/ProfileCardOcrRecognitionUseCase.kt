/*
 * Reads the image at the given path, sends its bytes to the recognition repository and returns
 * that repository's Result unchanged, all on the IO dispatcher. When recognition succeeds with a
 * nonzero rotation, the same file is rewritten as a rotated JPEG at quality 100 before the result
 * is returned. A failed recognition leaves the file untouched.
 */
package card.ocr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.ocr.OCRResult
import app.recognition.PersonalCardImagesRepository
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.OneArgUseCase

class ProfileCardOcrRecognitionUseCase(
    private val personalCardImagesNetworkRepository: PersonalCardImagesRepository
) : OneArgUseCase<String, OCRResult> {
    override suspend fun execute(arg: String): Result<OCRResult> = withContext(Dispatchers.IO) {
        // This read sits outside any Result wrapping, so a missing or unreadable path throws
        // instead of returning a failure.
        val pictureBytes = Files.readAllBytes(Paths.get(arg))
        val result = personalCardImagesNetworkRepository.recognize(pictureBytes)

        result.getOrNull()?.let { ocrResult ->
            val rotationDegrees = ocrResult.rotation

            // Overwrite the picture with an upright copy when the recognizer reports a rotation
            if (rotationDegrees != 0) {
                val file = File(arg)
                val bitmap = file.inputStream().use(BitmapFactory::decodeStream)

                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())

                // The filter flag asks for smoothed output. A 90-degree turn swaps the dimensions,
                // so a 4000x3000 image becomes 3000x4000.
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )

                file.outputStream().use {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            }
        }

        result
    }
}
