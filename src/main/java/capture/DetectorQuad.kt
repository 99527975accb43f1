package capture

import android.graphics.Point

/**
 * One detected card region in the detector's 12-value layout: five points (the four corners and a
 * fifth point) and the two extra values that follow them.
 */
data class DetectorQuad(
    val pointA: Point,
    val pointB: Point,
    val pointC: Point,
    val pointD: Point,
    val pointE: Point,
    val valueF: Int,
    val valueG: Int,
)
