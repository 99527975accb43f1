package app.segmentation

/**
 * The size of a rectangular space.
 */
data class Size(val width: Int, val height: Int)
