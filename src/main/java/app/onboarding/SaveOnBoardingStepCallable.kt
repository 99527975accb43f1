/*
 * Writes the step's int value under the before-profile-card on-boarding key in the owner's step
 * repository preferences. It runs only when invoked, here by the owning use case's Single.
 */
package app.onboarding

import app.preferences.SharedPreferenceKey
import java.util.concurrent.Callable
import onboarding.profilecard.CreateProfileStep

class SaveOnBoardingStepCallable(
    private val owner: SaveOnBoardingStepUseCase,
    private val step: CreateProfileStep
) : Callable<Unit> {
    override fun call() {
        owner.onBoardingBeforeProfileCardCreatedStepRepository.sharedPreferences.putInt(
                SharedPreferenceKey.SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP,
                step.value
        )
    }
}
