/*
 * Stops touch detection and then clears the stored on flag; runCatching turns any exception into a
 * failed Result, and if stop throws, the flag stays set.
 */
package caldatia

import person.selection.StreamToggle
import api.TouchDetector
import usecase.AccountUseCase

class TouchDetectionStopper(
    private val touchDetector: TouchDetector,
    private val touchDetectionStateRepository: StreamToggle
) : AccountUseCase<Unit> {
    override suspend fun execute(): Result<Unit> = runCatching {
        touchDetector.stop()
        touchDetectionStateRepository.setFlag(false)
    }
}
