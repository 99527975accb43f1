package app.segmentation

/**
 * A point with integer x and y coordinates.
 */
data class Point(val x: Int, val y: Int)
