package camera

import app.segmentation.ScanMode

/** Builds the scan mode a camera session starts in: no detection, as BizCardDetector starts. */
internal class CameraSettingsInit : () -> ScanMode {
    override fun invoke(): ScanMode = ScanMode.NONE
}
