package quickscan

import android.graphics.Bitmap
import android.graphics.Point
import app.segmentation.Region2

/**
 * DTO class to keep card info for animation removing.
 *
 * @property image bitmap copy of the card.
 * @property imageFilePath file path of the card image.
 * @property region card region data.
 * @property rotationAngle angle for card rotation.
 */
data class BaseAnimatedCard(
    val image: Bitmap,
    val imageFilePath: String,
    val region: Region2,
    val rotationAngle: Int
) {
    companion object {
        /**
         * Reflects horizontally about mirrorX: x becomes mirrorX - x and y is kept. For example,
         * (30, 5) with mirrorX 100 gives (70, 5).
         */
        fun mirrorPoint(point: Point, mirrorX: Int): Point = Point(mirrorX - point.x, point.y)
    }
}
