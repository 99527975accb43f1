package app.segmentation

/**
 * The result of a segmentation containing the found regions.
 */
data class SegmentationResult(
    val width: Int,
    val height: Int,
    val regions: List<Region>,
)
