/*
 * Fills a Welrerio virtual card activity from AppComponent alone, with no variant switch: every
 * instance passed to inject is cast to that activity, and any other type throws a
 * ClassCastException. It installs the dispatching injector and builds a profile icon binder and a
 * card image loader over the component's image loader. It also wraps the me-info repository in a
 * card info provider and creates a use case that stops the virtual card exchange.
 */
package app.injection3

import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import welrerio.exchange.ExchangeStopUseCase
import app.card2.CardInfoProvider
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import app.presentation.ProfileIconBinder

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class WelrerioVirtualCardReceivedAndReturnedActivityInjector(
  public val appComponent: AppComponent,
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    injectWelrerioVirtualCardReceivedAndReturnedActivity(instance as
        WelrerioVirtualCardReceivedAndReturnedActivity)
  }

  private fun injectWelrerioVirtualCardReceivedAndReturnedActivity(instance:
      WelrerioVirtualCardReceivedAndReturnedActivity): Unit {
    val component = appComponent
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
    instance.userIconImageBinder = ProfileIconBinder(component.eightImageLoader(),
        component.profileIconCacheFlowSource())

    instance.cardImageLoader = CardImageLoader(component.getAppContext(), component.eightImageLoader())

    // Identification data for the user's own card is read through CardInfoProvider over the
    // repository returned by getMeInfoRepository.
    instance.myCardIdentificationInfoStore = CardInfoProvider(component.getMeInfoRepository())

    instance.actionLogger = AppComponent.createActionLogger(component)

    instance.activityIntentResolver = component.activityIntentResolverProvider.get()

    // The reset field holds an ExchangeStopUseCase built from a dispatcher and the virtual card
    // repository provider.
    instance.resetWelrerioVirtualCardUseCase =
        ExchangeStopUseCase(component.dispatcherProvider.get(),
            component.virtualCytaTiaRepositoryProvider.get())
  }
}
