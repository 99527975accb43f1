/*
 * Shrinks a bitmap, JPEG-encodes it at falling quality until it fits about 1.6 MB, then saves it
 * through the card image repository and returns the stored file's path.
 */
package app.uploadcard

import android.graphics.Bitmap
import cardupload.CardImageRepository
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class SaveImageAsJpegUseCase(
    private val cardImageRepository: CardImageRepository,
) {
    suspend operator fun invoke(bitmap: Bitmap): Result<String> {
        val width = bitmap.width
        val height = bitmap.height

        // リサイズと品質調整
        val scale = min(1f, 1500f / max(width, height))
        // With scale from above, 3000x2000 becomes 0.5, so 1500x1000; smaller images keep scale 1
        // and are never enlarged.
        val resized = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
        var quality = 90
        var outputBytes: ByteArray
        do {
            val outputStream = ByteArrayOutputStream()
            resized.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputBytes = outputStream.use { it.toByteArray() }
            // Quality goes 90, 85, 80 and so on, one step per pass, until the size check passes.
            quality -= 5
        } while (outputBytes.size > 1.6 * 1024 * 1024) // 1.6MBに収まるまで繰り返す

        // A 0–999 number keeps names apart when two saves share a timestamp.
        val randomInt = (Math.random() * 1000).toInt()
        val fileName = "camera_${Date().time}_$randomInt.jpg"
        return cardImageRepository.saveFile(fileName, outputBytes).map { fileInfo ->
            fileInfo.path
        }
    }
}
