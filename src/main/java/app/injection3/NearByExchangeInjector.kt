/*
 * Extension on AppComponent that assigns the nearby exchange screen's fields straight from the
 * component. It builds the exchange and profile use cases new on every call.
 */
package app.injection3

import app.api.ApiBuilder
import app.card.LoadPersonProfileUseCase
import app.core.shared.domain.usecase.SmartExchangeUseCase
import net.dorviria.ui.smartExchange.nearBy.NearByExchangeActivity

/** Injects the nearby exchange screen (which injects itself in onCreate). */
fun AppComponent.inject(activity: NearByExchangeActivity) {
    // A new ApiBuilder over SmartExchangeApi is made per injection, from the component's client
    // builder and error handler.
    activity.smartExchangeUseCase = SmartExchangeUseCase(ApiBuilder(createApiClientBuilder(), app.api.SmartExchangeApi::class.java, errorHandlerProvider.get()))
    activity.myProfile = myProfileProvider.get()
    activity.personDao = personRepositoryProvider.get()
    activity.peopleUseCase = LoadPersonProfileUseCase(useCaseExecutorProvider.get(), AppComponent.provideFollowApi(this), AppComponent.personDetailRepository(this))
    activity.activityIntentResolver = activityIntentResolverProvider.get()
    activity.eightImageLoader = eightImageLoader()
    activity.actionLogger = actionLogger()
    activity.airshipUtil = airshipUtilProvider.get()
    activity.countryDependentSettings = countryDependentSettingsProvider.get()
}
