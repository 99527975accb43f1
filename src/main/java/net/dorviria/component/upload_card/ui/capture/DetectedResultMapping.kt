/*
 * Converts segmentation output into a DetectedResult, turning each rectangle's edges into four
 * corner points and copying its center. It also defines scaledMaxSide, which CardAnimator uses for
 * the ring size.
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Point
import app.segmentation.DetectionResult
import kotlin.math.max

/**
 * 80% of the longer side, truncated: a 300 by 200 region gives 240.
 */
val DetectedCardRegion.scaledMaxSide: Int
    get() = (max(width, height) * 0.8).toInt()

/**
 * 検出結果をDetectedResultにmappingする
 */
internal fun DetectionResult.toDetectedResult(): DetectedResult =
        DetectedResult(
                width,
                height,
                rectangles.mapTo(ArrayList(rectangles.size)) { region ->
                    val leftUp = Point(region.left, region.top)
                    val leftDown = Point(region.left, region.bottom)
                    val rightDown = Point(region.right, region.bottom)
                    val rightUp = Point(region.right, region.top)
                    val center = region.center.value.let { Point(it.x, it.y) }
                    // The stored width is the rectangle's height and the stored height is its
                    // width; scaledMaxSide is the same either way, but width and height read
                    // transposed.
                    DetectedCardRegion(
                            leftTop = leftUp,
                            rightTop = rightUp,
                            rightBottom = rightDown,
                            leftBottom = leftDown,
                            center = center,
                            width = region.height(),
                            height = region.width()
                    )
                })
