/*
 * Groups a width and height with a list of detected rectangles.
 */
package app.segmentation

data class DetectionResult(
    val width: Int,
    val height: Int,
    val rectangles: List<Rect>,
)
