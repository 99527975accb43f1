/*
 * Orders points by ascending x alone; points with equal x compare as equal, whatever their y.
 */
package app.segmentation

class PointXComparator<T> : Comparator<Point> {

    override fun compare(p1: Point, p2: Point): Int = compareValues(p1.x, p2.x)
}
