package app.onboarding4

import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import onboarding.profilecard.CreateProfileStep

/**
 * The onboarding step stored before the first profile card exists (SaveOnBoardingStepUseCase
 * writes it as CreateProfileStep.value). Nothing stored reads as NO_ACCOUNT.
 */
class OnBoardingStepReader(val sharedPreferences: AppPreferences) {
    fun readStep(): CreateProfileStep {
        val value = sharedPreferences.getInt(SharedPreferenceKey.SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP, CreateProfileStep.NO_ACCOUNT.value)
        return CreateProfileStep.entries.firstOrNull { it.value == value } ?: CreateProfileStep.NO_ACCOUNT
    }
}
