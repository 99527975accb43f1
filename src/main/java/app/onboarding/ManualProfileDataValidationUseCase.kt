/*
 * Starts the preview load for the entered profile data as a separate use-case subscription. It
 * then returns a Single that runs ManualProfileDataValidationCallable with the same data and this
 * use case.
 */
package app.onboarding

import onboarding.profilecard.ManualProfileData
import onboarding.profilecard.SendStateStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ManualProfileDataValidationUseCase(
    override val dispatcher: UseCaseExecutor,
    val loadManualProfileDataPreviewUseCase: LoadManualProfileDataPreviewUseCase,
    val manualProfileDataValidationResultRepository: SendStateStore
) : ParamUseCase<ManualProfileData, Unit> {

    override fun buildSingle(manualProfileData: ManualProfileData): Single<Unit> {
        // Called eagerly while the Single is being built, before anyone subscribes to the returned
        // Single.
        loadManualProfileDataPreviewUseCase.subscribe(manualProfileData)
        return Single.fromCallable(ManualProfileDataValidationCallable(manualProfileData, this))
    }
}
