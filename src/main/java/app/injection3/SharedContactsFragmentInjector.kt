/*
 * Injects a shared contacts fragment from three sources. AppComponent supplies app-wide stores and
 * helpers, the activity component supplies the child injector, navigation coordinator and icon
 * binder, and a holder supplies the fragment used as a listener. Most of the work is one
 * SharedContactsBinder built from a count source, an order store, a list adapter with a page
 * loader, and an item store, all drawing on the component's shared contacts store provider. A
 * separate use case changes the sort order through that same provider.
 */
package app.injection3

import injection.binders.SharedContactsFragmentHolder
import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolderListAdapter
import net.dorviria.component.main.ui.main.contact.SharedContactsBinder
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment
import app.presentation.DepartmentTitleHolderBinder
import app.person.PersonCountSource
import app.person.SharedContactListItemStore
import app.person.SharedContactListOrderStore
import app.account.link.SharedContactsPageLoader
import app.account.link.SortOrderUpdateUseCase
import app.ui.aldanor.UserListItemBinder2

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class SharedContactsFragmentInjector(
  public val component: AppComponent,
  public val module: AppActivityComponent,
  public val contactsDependency: SharedContactsFragmentHolder,
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    injectSharedContactsFragment(instance as SharedContactsFragment)
  }

  private fun injectSharedContactsFragment(instance: SharedContactsFragment): Unit {
    val activityModule = module
    // The child injector comes from the activity component rather than AppComponent, so fragments
    // nested in this one resolve against the activity's graph.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, activityModule.createActivityInjector())

    val appComponent = component
    // Fetched for the department title binder's provider, which takes the context without using it.
    appComponent.getAppContext()
    // contactsDependency.fragment is passed twice, once to the row binder and once as the binder's
    // last argument; the card image loader here gets the activity's navigation coordinator as its
    // second argument, where other injectors pass the image loader.
    instance.binder = SharedContactsBinder(
        PersonCountSource(appComponent.sharedContactsStoreProvider.get()),
        SharedContactListOrderStore(appComponent.sharedContactsStoreProvider.get()),
        SharedContactViewHolderListAdapter(UserListItemBinder2(
        contactsDependency.fragment, CardImageLoader(appComponent.getAppContext(),
        activityModule.createNavigationCoordinator()), DepartmentTitleHolderBinder(),
        AppComponent.createActionLogger(appComponent),
        activityModule.createUserIconImageBinder()), SharedContactsPageLoader(appComponent.dispatcherProvider.get()
        , AppComponent.eightTeamSearchApi(appComponent) , appComponent.eightTeamIdRepository() ,
        appComponent.sharedContactsStoreProvider.get() )),
        SharedContactListItemStore(appComponent.getAppContext(),
        appComponent.sharedContactsStoreProvider.get(), appComponent.eightTeamIdRepository()),
        contactsDependency.fragment)

    // Takes its store from the same provider the binder reads from.
    instance.changeSharedContactsSortOrderUseCase = SortOrderUpdateUseCase(appComponent.dispatcherProvider.get() ,
        appComponent.sharedContactsStoreProvider.get() )

    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()

    instance.actionLogger = AppComponent.createActionLogger(appComponent)
  }
}
