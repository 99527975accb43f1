/*
 * Reads the premium recommendation state once. Only in ReadyToShow does it record the popup screen
 * and move the state to ShowedOrNotReady, so the next call does nothing. Every other state returns
 * success with no side effects.
 */
package tutorial

import app.cardimage.AppStartupHooks
import hometab.ReadyState
import kotlinx.coroutines.flow.first
import premium.recommendation.PremiumRecommendationRepository

class ShowPremiumRecommendationIfNeedUseCase(
    private val eightTutorialCompletionEventSendStateLocalRepository: PremiumRecommendationRepository,
    private val airshipUtil: AppStartupHooks
) {
    suspend operator fun invoke(): Result<Unit> {
        return when (eightTutorialCompletionEventSendStateLocalRepository.observePremiumRecommendationState().first()) {
            ReadyState.ShowedOrNotReady -> Result.success(Unit)
            ReadyState.WaitingToNextSession -> Result.success(Unit)
            ReadyState.ReadyToShow -> {
                airshipUtil.trackScreen("show_premium_recommendation_popup")
                // Only the state write is caught, so an exception from the state read or from
                // trackScreen still propagates.
                runCatching {
                    eightTutorialCompletionEventSendStateLocalRepository.setPremiumRecommendationState(
                        ReadyState.ShowedOrNotReady
                    )
                }
            }
        }
    }
}
