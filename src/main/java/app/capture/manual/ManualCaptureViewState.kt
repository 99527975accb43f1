package app.capture.manual

import android.graphics.Bitmap
import app.photo2.CaptureMode

/**
 * What the manual capture screen shows: the shot mode, the last shot's thumbnail and which
 * controls are enabled. isLoading is true while no shot is being saved (the view model passes it
 * negated), and it enables the switch to auto capture.
 */
data class ManualCaptureViewState(
    val shotMode: CaptureMode,
    val previewImage: Bitmap?,
    val isPreviewButtonActive: Boolean,
    val isLoading: Boolean,
    val isShootingButtonActive: Boolean,
    val isShotModeButtonActive: Boolean,
) {
    val isEnabledPreviewButton: Boolean get() = isPreviewButtonActive
    val isEnabledChangeCaptureModeButton: Boolean get() = isLoading
    val isEnabledShutterButton: Boolean get() = isShootingButtonActive
    val isEnabledSelectShotMode: Boolean get() = isShotModeButtonActive
}
