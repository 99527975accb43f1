package app.view.ext

import android.graphics.Point
import android.graphics.Rect

/**
 * A square of the given side centred on this point, as the capture overlay's circle bounds. An odd
 * side puts the extra pixel on the right and bottom.
 */
fun Point.pointToRect(side: Int): Rect {
    val half = side / 2
    return Rect(x - half, y - half, x - half + side, y - half + side)
}
