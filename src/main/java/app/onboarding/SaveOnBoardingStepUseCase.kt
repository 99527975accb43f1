/*
 * Builds a Single that persists the given CreateProfileStep through SaveOnBoardingStepCallable, so
 * the preference write happens lazily on subscription rather than when the Single is built.
 */
package app.onboarding

import onboarding.profilecard.CreateProfileStep
import app.onboarding4.OnBoardingStepReader
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * on boarding中のステップを保存するUse Case
 */
class SaveOnBoardingStepUseCase(
    override val dispatcher: UseCaseExecutor,
    val onBoardingBeforeProfileCardCreatedStepRepository: OnBoardingStepReader
) : ParamUseCase<CreateProfileStep, Unit> {

    /**
     * Each subscription repeats the write, and an exception inside the callable surfaces as an
     * error of this Single.
     */
    override fun buildSingle(onBoardingBeforeProfileCardCreatedStep: CreateProfileStep): Single<Unit> =
        Single.fromCallable(SaveOnBoardingStepCallable(this, onBoardingBeforeProfileCardCreatedStep))
}
