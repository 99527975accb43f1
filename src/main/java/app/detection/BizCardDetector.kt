package app.detection

import android.content.Context
import app.segmentation.ScanMode

/**
 * The card detector that the camera, the capture session and the frame analysis share: which scan
 * mode runs (none, one card or several). The screen sets it through the camera facade; it starts
 * with no detection until a mode is applied.
 */
class BizCardDetector(val context: Context) {
    @Volatile
    var scanMode: ScanMode = ScanMode.NONE

    /** The current scan mode, as the capture session reads it. */
    val mode: ScanMode get() = scanMode
}
