/*
 * Serves as an RxJava Function for two mappings and as the injector for a profile card detail menu
 * fragment; how it was built sets the meaning of payload and dependency. Variant 2 maps a Boolean
 * to a Single of purchase history, and the secondary constructor sets variant 3, which turns an
 * article id into an article URL. For injection, dependency is the detail component and payload is
 * AppComponent. The fragment then gets the person id from the detail activity plus share, unshare
 * and deletability objects.
 */
package app.injection3

import app.premium.billing.PurchaseHistorySubscriber
import dagger.android.AndroidInjector
import net.dorviria.common.domain.usecase.premium.PurchaseSyncUseCase
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import net.dorviria.domain.usecase.NikkeiUseCase
import profile.PersonFlagProvider
import person.profile.RealmManagerHolder
import app.chat.wiring.PersonFetchSource
import app.chat.wiring.TeamPersonDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public class ProfileCardDetailMenuFragmentInjector(
  public val variant: Int,
  public val payload: Any,
  public val dependency: Any,
) : AndroidInjector<Any>, Function<Any, Any> {
  /**
   * The arguments are swapped relative to their order here: the article id becomes payload and the
   * use case becomes dependency.
   */
  public constructor(nikkeiUseCase: NikkeiUseCase, articleId: String) : this(3, articleId, nikkeiUseCase)

  override fun apply(input: Any): Any {
    // Variant 2 is the Boolean mapping; every other variant, including 3, builds the article URL,
    // so for article id abc the result is the news URL string resource followed by /article/abc.
    return when (this.variant) {
      2 -> {
        // true wraps the billing client and the purchase repository in a subscriber run by
        // Single.create; false emits NoneOption at once without touching the billing client.
        when (input as Boolean ) {
          true -> Single.create(PurchaseHistorySubscriber(dependency as com.android.billingclient.api.BillingClient, (payload as
              PurchaseSyncUseCase).billingPurchaseRepository))
          false -> Single.just(option.NoneOption)

        }
      }

      else -> {
        (dependency as NikkeiUseCase).context.getString(net.dorviria.R.string.nikkei_news_url) + "/article/" + (payload as String)
      }
    }
  }

  override fun inject(instance: Any) {
    injectProfileCardDetailMenuFragment(instance as ProfileCardDetailMenuFragment)
  }

  private fun injectProfileCardDetailMenuFragment(instance: ProfileCardDetailMenuFragment): Unit {
    val detailComponent = dependency as ProfileCardDetailComponent
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, detailComponent.fragmentInjector())

    val activity = detailComponent.activityComponent.activity
    val personId = activity.personId
    // A null person id on the activity throws a NullPointerException here, after the child
    // injector is installed but before any other field is set.
    dagger.internal.Preconditions.checkNotNull(personId)
    instance.personId = personId

    val appComponent = payload as AppComponent
    // The share and unshare objects take the same inputs, each through its own call to
    // personRemovalUseCase.
    instance.sharePersonUseCase = TeamPersonDataSource(appComponent.dispatcherProvider.get(),
        appComponent.peopleApiBuilder(), appComponent.eightTeamIdRepository(),
        detailComponent.personRemovalUseCase())

    instance.unSharePersonUseCase = PersonFetchSource(appComponent.dispatcherProvider.get(),
        appComponent.peopleApiBuilder(), appComponent.eightTeamIdRepository(),
        detailComponent.personRemovalUseCase())

    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()

    instance.actionLogger = AppComponent.createActionLogger(appComponent)

    // The id is read from the activity again and checked again for the deletability store.
    val cardPersonId = activity.personId
    dagger.internal.Preconditions.checkNotNull(cardPersonId)
    instance.canDeleteMyCardStore = PersonFlagProvider(cardPersonId,
        RealmManagerHolder(appComponent.liveRealmProvider.get()))
  }
}
