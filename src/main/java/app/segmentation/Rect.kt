/*
 * Axis-aligned rectangle whose width, height and center are each computed once, on first access.
 */
package app.segmentation

data class Rect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    /**
     * Integer division rounds the half-width down: left 1 and right 6 give a center x of 1 + 5/2 =
     * 3.
     */
    val center = lazy {
        Point(left + width() / 2, top + height() / 2)
    }
    val height = lazy { bottom - top }
    val width = lazy { right - left }

    fun width() = width.value
    fun height() = height.value
}
