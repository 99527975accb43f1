/*
 * Requests a card preview from the registration API. It passes the six fields of the manually
 * entered profile in a fixed order: person name, company, department, title, mail address and tel.
 * A successful result goes to MailSettingsInjector, which is built with this use case, and is then
 * reduced to Unit.
 */
package app.onboarding

import app.api.ApiBuilder
import app.api.RegistrationApi
import app.chat.wiring.MailSettingsInjector
import io.reactivex.rxjava3.core.Single
import onboarding.profilecard.ManualProfileData
import onboarding.profilecard.ManualProfileDataPreviewStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class LoadManualProfileDataPreviewUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: ManualProfileDataPreviewStore,
    val apiProvider: ApiBuilder<RegistrationApi>
) : ParamUseCase<ManualProfileData, Unit> {

    override fun buildSingle(manualProfileData: ManualProfileData): Single<Unit> {
        val preview = apiProvider.create(apiProvider.errorHandler)
                .getCardPreview(
                        manualProfileData.personName,
                        manualProfileData.companyName,
                        manualProfileData.department,
                        manualProfileData.title,
                        manualProfileData.mailAddress,
                        manualProfileData.tel
                )
        // The injector runs as a side effect before the map, so its work is done before
        // subscribers see success. An API error skips it and fails the Single.
        return preview.doOnSuccess(MailSettingsInjector(this)).map(ResultToUnitMapper)
    }
}
