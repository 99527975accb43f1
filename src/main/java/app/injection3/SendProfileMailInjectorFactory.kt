/*
 * create does not use its argument and returns a lambda injector; the activity later passed to
 * that injector is the one filled, with the use case built anew on each call.
 */
package app.injection3

import app.api.ApiBuilder
import app.core.common.domain.profile.MyProfileUseCase
import app.core.data.gateway.ProfileMailGateway
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.ui.exchangeCard.SendProfileMailActivity

/** Injects SendProfileMailActivity: the activity injector, the action logger and the profile mail API's use case. */
class SendProfileMailInjectorFactory(private val component: AppComponent) : AndroidInjector.Factory<SendProfileMailActivity> {
    override fun create(instance: SendProfileMailActivity): AndroidInjector<SendProfileMailActivity> = AndroidInjector { activity ->
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        activity.actionLogger = component.actionLogger()
        // The use case talks to the ProfileMailGateway API, built with the app's client builder
        // and error handler.
        activity.myProfileUseCase = MyProfileUseCase(
            ApiBuilder(component.createApiClientBuilder(), ProfileMailGateway::class.java, component.errorHandlerProvider.get()))
    }
}
