package onboarding.profilecard

import app.background.MultiActionAdapter
import app.onboarding4.OnBoardingStepKeyFilter
import app.onboarding4.OnBoardingStepReader
import app.util4.toStore
import jc.l_2
import observable.store.StateSource

class OnBoardingStepProvider(private val onBoardingBeforeProfileCardCreatedStepRepository: OnBoardingStepReader) : StateSource<CreateProfileStep> {
    /**
     * The readStep() argument is evaluated once, when observe() is called, not for each
     * subscriber.
     */
    override fun observe(): l_2<CreateProfileStep> =
        onBoardingBeforeProfileCardCreatedStepRepository.sharedPreferences.sharedPreferences.toStore()
                .filter(OnBoardingStepKeyFilter)
                .map(MultiActionAdapter(onBoardingBeforeProfileCardCreatedStepRepository, 3))
                .cast(CreateProfileStep::class.java)
                .startWithItem(onBoardingBeforeProfileCardCreatedStepRepository.readStep())
                .toFlowable(jc.a_2.LATEST).toObservable()

    /**
     * Reads from the repository on every access, with no caching.
     */
    override val value: CreateProfileStep get() = onBoardingBeforeProfileCardCreatedStepRepository.readStep()
}
