/*
 * Wires a company's contact list screen. inject first attaches the app-wide dispatching injector,
 * then builds a ContactListAdapter from the company's contact store and its section, person,
 * uploading-card and company-name binders, and finally sets the intent resolver and the
 * exchanged-card count store. Three bindings are cached per injector by wrapping a
 * SwitchingProvider in DoubleCheck, and each is built from its index on its first get. The contact
 * store and the count store are both keyed by the companyName of the activity held in module, and
 * the tap listener is that held activity itself, so module must hold the activity before inject
 * runs.
 */
package app.injection3

import app.binding.ContactListAdapter
import app.binding.SectionHeaderViewBinder
import app.binding.UploadingCardViewBinder
import app.cardimage.CardImageLoader
import app.contact.ContactListState
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.personcount.CompanyPersonCountFactory
import app.ui.aldanor.UserListItemBinder2
import app.userlist.ActionHolder
import app.userlist.PersonListItemBinder
import contact.list.ContactListStoreFactory
import injection.binders.CompanyNameConsumer
import injection.binders.CompanyPersonListActivityHolder
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity
import career.model.IntegerSource

/**
 * Each injector instance owns its own cached bindings, so two injectors never share a contact
 * store, listener or count store.
 */
class CompanyPersonListActivityInjector(
    val component: AppComponent,
    val module: CompanyPersonListActivityHolder
) : dagger.android.AndroidInjector<CompanyPersonListActivity> {

    /**
     * Index 0: DoubleCheck builds the contact store on the first get and returns that same
     * instance on every later get.
     */
    val personStoreProvider: dagger.internal.Provider<ContactListState> =
        dagger.internal.DoubleCheck.provider<ContactListState>(SwitchingProvider<ContactListState>(component, this, 0))
    /**
     * Index 1: row taps are routed to the activity held by module, cast to UserTapListener.
     */
    val presenterProvider: dagger.internal.Provider<UserListItemBinder2.UserTapListener> =
        dagger.internal.DoubleCheck.provider<UserListItemBinder2.UserTapListener>(SwitchingProvider<UserListItemBinder2.UserTapListener>(component, this, 1))
    /**
     * Index 2: the count store is built once per injector for the held activity's company.
     */
    val exchangedCardCountStoreProvider: dagger.internal.Provider<IntegerSource> =
        dagger.internal.DoubleCheck.provider<IntegerSource>(SwitchingProvider<IntegerSource>(component, this, 2))


    public override fun inject(instance: CompanyPersonListActivity): Unit {
        // Attached before any other field, so the activity has its dispatching injector even if a
        // later step throws.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // The adapter and its binders are built anew on each inject, while the contact store and
        // tap listener come from the cached providers. A second inject through the same injector
        // therefore gets a new adapter over the same store.
        instance.companyPersonListAdapter = ContactListAdapter(
            context = component.getAppContext(),
            contactListItemStore = personStoreProvider.get(),
            sectionHeaderViewBinder = run {
                SectionHeaderViewBinder()
            },
            itemViewBinder = run {
                PersonListItemBinder(
                    userListItemViewBinder = UserListItemBinder2(
                        listener = presenterProvider.get(),
                        cardImageLoader = CardImageLoader(component.getAppContext(), component.imageLoader()),
                        departmentAndTitleViewBinder = run {
                            // the binding asks for the context but does not use it
                            component.getAppContext()
                            DepartmentTitleHolderBinder()
                        },
                        actionLogger = AppComponent.actionLogger(component),
                        userIconImageBinder = ProfileIconBinder(
                            eightImageLoader = component.imageLoader(),
                            myProfileIconStore = component.profileIconHolder()
                        )
                    ),
                    personLoader = AppComponent.personCardRepository(component)
                )
            },
            uploadingCardViewBinder = UploadingCardViewBinder(CardImageLoader(component.getAppContext(), component.imageLoader())),
            contactCompanyItemViewBinder = ActionHolder(CompanyNameConsumer())
        )
        // Comes from the component's provider, not from this injector's cache.
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        // The same cached instance as every other get on this injector, so it counts the company
        // that was current at the first get.
        instance.exchangedCardCountStore = exchangedCardCountStoreProvider.get()
    }

    // Builds the scoped binding selected by index.
    class SwitchingProvider<T : Any>(
        val component: AppComponent,
        val injector: CompanyPersonListActivityInjector,
        val index: Int
    ) : dagger.internal.Provider<T> {
        /**
         * Every cast to T is unchecked, so each index must match the type of the field that
         * created it.
         */
        public override fun get(): T {
            // The fields create only indices 0 to 2; any other index throws AssertionError.
            return when (index) {
                // With the held activity as the run receiver, companyName below is read from that
                // activity at the first get. Because DoubleCheck caches the result, the store
                // keeps serving that company even if the name changes later.
                0 -> injector.module.activity.run {
                    ContactListStoreFactory(
                        context = component.getAppContext(),
                        cardDao = component.myExchangedCardDaoProvider.get(),
                        personDao = component.personRepositoryProvider.get(),
                        contactDao = component.queryRunnerProvider.get()
                    ).get(companyName)
                } as T
                // No new object is made here: the listener is the held activity itself.
                1 -> injector.module.activity as T
                // Reads companyName once, on the first get; it is combined with the person
                // repository, the exchanged-card DAO and the SQLite data source.
                2 -> run {
                    CompanyPersonCountFactory(
                        component.personRepositoryProvider.get(),
                        component.myExchangedCardDaoProvider.get(),
                        component.sqliteDataSourceProvider.get()
                    )
                        .get(injector.module.activity.companyName)
                } as T
                else -> throw AssertionError(index)
            }
        }
    }
}
