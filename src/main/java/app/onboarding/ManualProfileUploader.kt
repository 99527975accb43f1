/*
 * Uploads a profile card typed in by hand, then saves the card the server returns and reloads the
 * user's profile, emitting Unit typed as Any once all three steps succeed. Each step starts only
 * after the previous Single succeeds, so any failure ends the chain with that error.
 */
package app.onboarding

import android.content.Context
import app.api.ApiBuilder
import app.api.MyCardsApi
import app.background.ProfileSyncUseCase
import app.card.CardSaveUseCase
import onboarding.profilecard.ManualProfileData
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Single

class ManualProfileUploader(
        val apiProvider: ApiBuilder<MyCardsApi>,
        val saveUploadedCardUseCase: CardSaveUseCase,
        val myProfileUseCase: ProfileSyncUseCase,
        val context: Context,
        override val dispatcher: UseCaseExecutor
) : ParamUseCase<ManualProfileData, Any> {

    override fun singleFor(manualProfileData: ManualProfileData): Single<Any> = apiProvider.create(apiProvider.errorHandler)
            .run {
                // Six text fields make one multipart/form-data body.
                val builder = MultipartBody.Builder().apply { setType(MultipartBody.FORM) }
                builder.addFormDataPart("front_full_name", manualProfileData.personName)
                builder.addFormDataPart("front_company_name", manualProfileData.companyName)
                builder.addFormDataPart("front_department", manualProfileData.department)
                builder.addFormDataPart("front_title", manualProfileData.title)
                builder.addFormDataPart("front_email", manualProfileData.mailAddress)
                builder.addFormDataPart("front_company_phone_number", manualProfileData.tel)
                createCardFromInput(builder.build())
            }.let { it.flatMap(ProfileCardMapper(this)) }
            .let { it.flatMap(CompanyTagListInjector(this)) }
}
