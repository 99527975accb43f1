/*
 * Immutable snapshot of the auto-detection capture screen: enabled and visible flags for its
 * controls, flash state, and an optional detection result.
 */
package app.autodetection

import net.dorviria.component.upload_card.ui.capture.DetectedResult

data class AutoDetectionViewState(
    val isEnableCloseButton: Boolean,
    val isEnableShutterButton: Boolean,
    val isEnableChangeCaptureModeButton: Boolean,
    val isVisibleChangeCaptureModeButton: Boolean,
    val isVisibleSwitchModeMessage: Boolean,
    val isFlashOn: Boolean,
    val detectedResult: DetectedResult?,
)
