/*
 * Quadrilateral held as exactly four points, and construction throws otherwise. The secondary
 * constructor fixes the corner order as left-top, right-top, right-bottom, left-bottom.
 */
package app.segmentation

/**
 * A region described by exactly four points.
 */
data class Region(val points: List<Point>) {

    init {
        if (points.size != 4) {
            throw IllegalArgumentException()
        }
    }

    constructor(leftTop: Point, rightTop: Point, rightBottom: Point, leftBottom: Point)
    : this(points = listOf(leftTop, rightTop, rightBottom, leftBottom))

    fun centroid(): Point {
        var x = 0
        for (p in points) {
            x += p.x
        }
        // Integer division truncates the average: x values 0, 1, 1, 0 sum to 2, giving 0.
        x /= 4
        var y = 0
        for (p in points) {
            y += p.y
        }
        y /= 4
        return Point(x, y)
    }
}
