/*
 * Injects one of two background workers from AppComponent, choosing by the variant number: 0
 * selects the exchange request worker and any other value the chat message receiver. Neither
 * worker is given a dispatching injector; each gets only the fields its branch assigns, and a
 * mismatched instance fails the cast with a ClassCastException.
 */
package app.injection3

import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.ReceiveChatMessageWorker
import net.dorviria.usecase.smartexchange.ExchangeRequestV1Worker
import caldatia.ExchangeTokenUseCase

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class WorkerInjector(
  public val component: AppComponent,
  public val variant: Int,
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    when (this.variant) {
      0 -> {
        injectExchangeRequestV1Worker(instance as ExchangeRequestV1Worker)
      }

      else -> {
        injectReceiveChatMessageWorker(instance as ReceiveChatMessageWorker)
      }
    }
  }

  private fun injectExchangeRequestV1Worker(instance: ExchangeRequestV1Worker): Unit {
    val appComponent = component
    // The token use case wraps the exchange repository obtained through the static AppComponent
    // accessor.
    instance.exchangeTokenUseCase = ExchangeTokenUseCase(AppComponent.exchangeRepositoryOf(appComponent))

    instance.peopleUseCase = appComponent.personCardLoader()
  }

  private fun injectReceiveChatMessageWorker(instance: ReceiveChatMessageWorker): Unit {
    val appComponent = component
    instance.sharedPreferences = appComponent.sharedPreferences()

    instance.actionLogger = AppComponent.createActionLogger(appComponent)

    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()

    instance.serviceIntentResolver = appComponent.serviceIntentResolverProvider.get()

    // Unread badge counts come from the same static accessor the news worker's repository is built
    // with.
    instance.getUnreadBadgeCountsUseCase = AppComponent.unreadBadgeCountUseCaseOf(appComponent)
  }
}
