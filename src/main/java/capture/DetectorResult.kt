package capture

/** The card regions a detector found in an image of [width] by [height] pixels. */
interface DetectorResult {
    val width: Int
    val height: Int
    val regions: List<DetectorQuad>

    /** The same regions in the coordinates of an image of the given size. */
    fun scaleTo(width: Int, height: Int): DetectorResult
}
