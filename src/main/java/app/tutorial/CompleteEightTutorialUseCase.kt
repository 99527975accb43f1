/*
 * Calls setTutorialShown(false), then, for users who are neither temporary nor premium, sets the
 * premium recommendation state to WaitingToNextSession. runCatching catches any exception along
 * the way and returns it as a failed Result.
 */
package app.tutorial

import app.premium.billing.PersonPremiumStatusRepository
import app.tutorial2.TutorialPreferences
import hometab.ReadyState
import kotlinx.coroutines.flow.firstOrNull
import premium.recommendation.PremiumRecommendationRepository
import user.preferences.UserStatusRepository
import usecase.AccountUseCase

class CompleteEightTutorialUseCase(
    private val eightTutorialRepository: TutorialPreferences,
    private val eightTutorialCompletionEventSendStateLocalRepository: PremiumRecommendationRepository,
    private val userStatusRepository: UserStatusRepository,
    private val premiumStatusStore: PersonPremiumStatusRepository
) : AccountUseCase<Unit> {

    override suspend fun execute(): Result<kotlin.Unit> {
        return runCatching {
            eightTutorialRepository.setTutorialShown(false)

            // firstOrNull takes the first emitted status, or null if the flow completes empty, and
            // then the user counts as not temporary.
            val userStatus = userStatusRepository.observeUserStatus().firstOrNull()
            val isTemporaryUser = userStatus?.isTemporaryUser ?: false
            val isPremiumUser = premiumStatusStore.value.isPremium

            // Temporary or premium users leave here with a successful Result and no recommendation
            // state change.
            if (isTemporaryUser || isPremiumUser) return@runCatching

            eightTutorialCompletionEventSendStateLocalRepository.setPremiumRecommendationState(ReadyState.WaitingToNextSession)
        }
    }
}
