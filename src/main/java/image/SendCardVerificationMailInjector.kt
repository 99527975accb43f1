/*
 * Maps an OCR upload reply to a Task2 entity, or builds a placeholder entity when the reply is a
 * JSON null, and separately injects the dependencies of a SendCardVerificationMailFragment. The
 * role that works depends on imageFilePath: apply needs a String, inject needs an AppComponent,
 * and the other cast throws ClassCastException. FrontImageUploader uses the mapping role after
 * ErrorToNullNode has turned upload failures into NullNode.
 */
package image

import com.fasterxml.jackson.databind.JsonNode
import dagger.android.support.DaggerDialogFragment_MembersInjector
import json.getStringOr
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.datasource.realm.entity.Task2
import app.api.ActivationMailApi
import app.api.ApiBuilder
import app.card.title.CardTitleStreamFactory
import app.injection3.AppComponent
import io.reactivex.rxjava3.functions.Function

// Holds the image file path when mapping a response, or the component when injecting.
class SendCardVerificationMailInjector(
    val imageFilePath: Any
) : Function<JsonNode, Task2>, dagger.android.AndroidInjector<SendCardVerificationMailFragment> {
    override fun apply(response: JsonNode): Task2 {
        val imageFilePath = this.imageFilePath as String
        // The placeholder takes the current time in milliseconds as its id and has blank text
        // fields, so only tag ties it to the image.
        return if (response.isNull) {
            Task2().apply {
                id = System.currentTimeMillis()
                title = ""
                description = ""
                address = ""
                phone = ""
                email = ""
                tag = imageFilePath
                visible = true
            }
        } else {
            Task2().apply {
                // id and person_id are read unchecked, and JsonNode.get returns null for a missing
                // field, so both must be present or asLong throws.
                id = response["id"].asLong()
                version = response["person_id"].asLong()
                // The other fields default to an empty string or 0, and the mapping does not
                // follow the names: front_email fills address, front_company_phone_number fills
                // email, and rotation_angle fills priority.
                title = if (response.has("front_full_name")) response["front_full_name"].asText() else ""
                description = if (response.has("front_company_name")) response["front_company_name"].asText() else ""
                address = if (response.has("front_email")) response["front_email"].asText() else ""
                phone = response.getStringOr("front_mobile_phone_number", "")
                email = response.getStringOr("front_company_phone_number", "")
                priority = if (response.has("rotation_angle")) response["rotation_angle"].asInt() else 0
                tag = imageFilePath
            }
        }
    }

    /**
     * Sets the fragment's Dagger injector first, then builds each member: a
     * SendActivationMailUseCase over an ActivationMailApi client, a CardTitleStreamFactory, an
     * action logger and an intent resolver.
     */
    override fun inject(instance: SendCardVerificationMailFragment) {
        val injector: AppComponent = imageFilePath as AppComponent
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, injector.createDispatchingActivityInjector())

        instance.sendActivationMailUseCase = SendActivationMailUseCase(
            ApiBuilder(
                injector.createApiClientBuilder(),
                ActivationMailApi::class.java,
                injector.errorHandlerProvider.get()
            ),
            injector.useCaseExecutorProvider.get()
        )

        instance.myCardEmailAddressStoreFactory = CardTitleStreamFactory(
            injector.personRepositoryProvider.get(),
            injector.cardDaoProvider.get(),
            injector.myPersonIdRawValueRepository()
        )
        instance.actionLogger = AppComponent.createActionLogger(injector)
        instance.activityIntentResolver = injector.activityIntentResolverProvider.get()
    }
}
