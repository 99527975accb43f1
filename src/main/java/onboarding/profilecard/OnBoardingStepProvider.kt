/*
 * Exposes the onboarding step stored in shared preferences as a state source. observe filters
 * preference changes with the step-key filter, maps them through an adapter over the same reader,
 * casts each result to CreateProfileStep and starts with readStep, so subscribers get the current
 * step first. value rereads the step on every access.
 */
package onboarding.profilecard

import app.background.MultiActionAdapter
import app.onboarding4.OnBoardingStepKeyFilter
import app.onboarding4.OnBoardingStepReader
import app.util4.toStore
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class OnBoardingStepProvider(private val onBoardingBeforeProfileCardCreatedStepRepository: OnBoardingStepReader) : StateSource<CreateProfileStep> {
    override fun observe(): Observable<CreateProfileStep> =
        onBoardingBeforeProfileCardCreatedStepRepository.sharedPreferences.sharedPreferences.toStore()
                .filter(OnBoardingStepKeyFilter)
                .map(MultiActionAdapter(onBoardingBeforeProfileCardCreatedStepRepository, 3))
                .cast(CreateProfileStep::class.java)
                .startWithItem(onBoardingBeforeProfileCardCreatedStepRepository.readStep())
                .toFlowable(BackpressureStrategy.LATEST).toObservable()

    override val value: CreateProfileStep get() = onBoardingBeforeProfileCardCreatedStepRepository.readStep()
}
