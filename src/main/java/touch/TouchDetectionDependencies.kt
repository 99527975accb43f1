package touch

import person.selection.StreamToggle
import api.TouchDetector

/**
 * Required dependencies for running touch device detection.
 */
class TouchDetectionDependencies(
    val touchDetector: TouchDetector,
    val touchDetectionStateRepository: StreamToggle
)
