package app.detection

import app.segmentation.ScanMode

/**
 * The card detector that the camera, the capture session and the frame analysis share: which scan
 * mode runs (none, one card or several). The screen sets it through the camera facade; it starts
 * with no detection until a mode is applied.
 */
class BizCardDetector(
    /** The engine whose sessions run detection and segmentation; the resource manager closes the one set at destroy time. */
    var engine: DetectorEngine,
    /** Holds the camera's picture size. */
    val sizeValidator: PostSource,
) {
    @Volatile
    var scanMode: ScanMode = ScanMode.NONE

    /** The current scan mode, as the capture session reads it. */
    val mode: ScanMode get() = scanMode
}
