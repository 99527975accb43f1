package touch

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import person.selection.StreamToggle
import api.TouchDetector

/**
 * Required dependencies for running touch device detection.
 */
class TouchDetectionDependencies(
    val touchDetector: TouchDetector,
    val touchDetectionStateRepository: StreamToggle
) {
    /** Whether any touch device is detected while touch detection is switched on; false while it is off. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun detectingStatusFlow(): Flow<Boolean> =
        touchDetectionStateRepository.stream.transformLatest { enabled -> TouchDevicesFlatMap(this@TouchDetectionDependencies)(this, enabled) }
}
