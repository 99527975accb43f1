/*
 * Holds a detected card's four corners, center and size. scale returns a copy with every
 * coordinate and both sizes multiplied by one factor and rounded to the nearest integer, with
 * halves rounding up: at 0.5, (101,40) becomes (51,20).
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Point
import kotlin.math.roundToInt

data class DetectedCardRegion(
        val leftTop: Point,
        val rightTop: Point,
        val rightBottom: Point,
        val leftBottom: Point,
        val center: Point,
        val width: Int,
        val height: Int,
) {
    fun scale(scale: Float): DetectedCardRegion =
            DetectedCardRegion(
                    Point(Math.round(leftTop.x * scale), Math.round(leftTop.y * scale)),
                    Point(Math.round(rightTop.x * scale), Math.round(rightTop.y * scale)),
                    Point(Math.round(rightBottom.x * scale), Math.round(rightBottom.y * scale)),
                    Point(Math.round(leftBottom.x * scale), Math.round(leftBottom.y * scale)),
                    Point(Math.round(center.x * scale), Math.round(center.y * scale)),
                    (width * scale).roundToInt(),
                    (height * scale).roundToInt()
            )
}
