/*
 * Records the tutorial as shown by storing true, and returns any thrown exception as a failed
 * Result.
 */
package tutorial

import app.tutorial2.TutorialPreferences
import usecase.AccountUseCase

class TutorialCompletionMarker(
    private val eightTutorialRepository: TutorialPreferences
) : AccountUseCase<Unit> {
    override suspend fun execute(): Result<Unit> {
        return runCatching {
            eightTutorialRepository.setTutorialShown(true)
        }
    }
}
