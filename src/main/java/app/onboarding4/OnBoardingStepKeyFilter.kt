package app.onboarding4

import mc.i_2

/** Passes the preference changes of the stored onboarding step only. */
object OnBoardingStepKeyFilter : i_2<Pair<*, *>> {
    override fun test(it: Pair<*, *>): Boolean =
        it.second == "SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP"
}
