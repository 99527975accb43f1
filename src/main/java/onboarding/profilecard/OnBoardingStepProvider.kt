package onboarding.profilecard

import app.background.MultiActionAdapter
import app.onboarding4.OnBoardingStepKeyFilter
import app.onboarding4.OnBoardingStepReader
import app.util4.toStore
import jc.l_2
import observable.store.StateSource
import vc.y_2

class OnBoardingStepProvider(private val onBoardingBeforeProfileCardCreatedStepRepository: OnBoardingStepReader) : StateSource<CreateProfileStep> {
    /**
     * The readStep() argument is evaluated once, when observe() is called, not for each
     * subscriber.
     */
    override fun observe(): l_2<CreateProfileStep> =
        y_2(
            toStore(onBoardingBeforeProfileCardCreatedStepRepository.preferences.sharedPreferences)
                .l(OnBoardingStepKeyFilter)
                .q(MultiActionAdapter(onBoardingBeforeProfileCardCreatedStepRepository, 3))
                .z(onBoardingBeforeProfileCardCreatedStepRepository.readStep())
                .F(jc.a_2.LATEST)
        )

    /**
     * Reads from the repository on every access, with no caching.
     */
    override val value: CreateProfileStep get() = onBoardingBeforeProfileCardCreatedStepRepository.readStep()
}
