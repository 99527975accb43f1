/*
 * Reads the premium recommendation state once and moves WaitingToNextSession to ReadyToShow, so
 * the showing use case can act on its next call. Other states return success unchanged.
 */
package tutorial

import hometab.ReadyState
import kotlinx.coroutines.flow.first
import premium.recommendation.PremiumRecommendationRepository

class UpdateShowPremiumRecommendationStateOnBackgroundIfNeedUseCase(
    private val eightTutorialCompletionEventSendStateLocalRepository: PremiumRecommendationRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return when (
            eightTutorialCompletionEventSendStateLocalRepository.observePremiumRecommendationState().first()) {
            ReadyState.ShowedOrNotReady -> Result.success(Unit)
            ReadyState.WaitingToNextSession -> {
                // This write is not caught, so a failure here throws instead of returning a failed
                // Result.
                eightTutorialCompletionEventSendStateLocalRepository.setPremiumRecommendationState(ReadyState.ReadyToShow)
                Result.success(Unit)
            }

            ReadyState.ReadyToShow -> Result.success(Unit)
        }
    }
}
