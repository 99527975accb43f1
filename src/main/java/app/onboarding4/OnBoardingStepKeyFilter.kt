package app.onboarding4

import io.reactivex.rxjava3.functions.Predicate

/** Passes the preference changes of the stored onboarding step only. */
object OnBoardingStepKeyFilter : Predicate<Pair<*, *>> {
    override fun test(it: Pair<*, *>): Boolean =
        it.second == "SHARED_KEY_ON_BOARDING_BEFORE_PROFILE_CARD_STEP"
}
