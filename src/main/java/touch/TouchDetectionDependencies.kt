package touch

import person.selection.StreamToggle
import touchdetector.TouchDetector

/**
 * Required dependencies for running touch device detection.
 */
class TouchDetectionDependencies(
    val touchDetector: TouchDetector,
    val touchDetectionStateRepository: StreamToggle
)
