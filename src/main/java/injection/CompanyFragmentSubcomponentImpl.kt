/*
 * Builds CompanyFragment's dependencies and sets them on the fragment being injected. The
 * dependencies come from the app component and from MainActivity's component chain, which the
 * constructor takes in parent-to-child order. inject first installs the fragment's Android
 * injector, then builds the company list controller and the use cases. Within one inject call, a
 * single action logger and a single sort order store are shared by every part that needs them. The
 * binders and the controller take their callbacks from the holder's companyFragment, not from the
 * instance being filled. companyUpdateNoticeApi builds a new ApiBuilder on each call.
 */
package injection

import app.account.link.DisplayModeSaveUseCase
import app.api.ApiBuilder
import app.api.CompanyUpdateNoticeApi
import app.company2.ApplicationFlagUpdater
import app.company2.ColleaguesLoader
import app.company2.CompanyAccountCreatableUpdater
import app.company2.CompanyEmployeesSyncer
import app.company2.CompanyUpdateNoticesReader
import app.company2.CompanyUpdateNoticesSyncer
import app.company2.TalviZoOrderSaver
import app.companylist.CompanyListSource
import app.companylist.PreferencesHolder
import app.companylist.SortOrderSettings
import app.injection3.AppActivityComponent
import app.injection3.AppComponent
import app.injection3.ComponentProvider
import app.presentation.CompanyLogoBinder
import app.realm2.RealmManagerHolder
import app.search2.CompanyCountStore
import company.item.CompanyActionBinder
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import employee.cache.EmployeeCountStore
import flags.shared.CompanyAccountItemFlow
import injection.binders.CompanyFragmentHolder
import net.dorviria.component.main.ui.main.company.CompanyFragment
import net.dorviria.component.main.ui.main.company.CompanyListAdapter
import net.dorviria.component.main.ui.main.company.CompanyListController
import net.dorviria.component.main.ui.main.company.CompanyListSectionBinder
import net.dorviria.component.main.ui.main.company.CreateCompanyAccountItemBinder
import net.dorviria.component.main.ui.main.company.MyCompanyItemBinder
import net.dorviria.component.main.ui.main.company.OthersCompanyItemBinder
import net.dorviria.component.main.ui.main.company.UpdatedCompanyFooterItemBinder

/**
 * Fills CompanyFragment, one of the contacts tab's pages: the list binder over the app's company
 * cards, the sort order and display mode use cases, and the company update-notice use cases.
 * The fragment itself takes the company clicks (it is the binders' CompanyActions).
 */
class CompanyFragmentSubcomponentImpl(
    @JvmField val appComponent: AppComponent,
    @JvmField val activitySubcomponent: ComponentProvider,
    @JvmField val parentSubcomponent: AppActivityComponent,
    @JvmField val holder: CompanyFragmentHolder,
) : AndroidInjector<CompanyFragment> {

    /** The company update-notice API, built like the app component's other API builders. */
    fun companyUpdateNoticeApi(): ApiBuilder<CompanyUpdateNoticeApi> =
        ApiBuilder(appComponent.createApiClientBuilder(), CompanyUpdateNoticeApi::class.java, appComponent.errorHandlerProvider.get())

    /**
     * Sets the Android injector first, from the activity-level component, so the fragment can
     * inject its own children. Each field below is then set once per inject call.
     */
    override fun inject(instance: CompanyFragment) {
        val component = appComponent
        // This is the callback target for the binders, the create and footer items and the
        // controller; instance is only the object whose fields get set.
        val fragment = holder.companyFragment
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, parentSubcomponent.createActivityInjector())
        // Fetched once and reused by the action binder, the two item binders and
        // instance.actionLogger, so they all log through the same object.
        val actionLogger = AppComponent.actionLogger(component)
        val companyActionBinder = CompanyActionBinder(fragment, CompanyLogoBinder(component.eightImageLoader()), actionLogger)
        // One store serves two roles: its current value seeds CompanyListSource's starting order,
        // and the same object goes to the source and to the controller.
        val sortOrderStore = SortOrderSettings(component.appPreferences())
        // The adapter draws rows from the source and renders each kind with its own binder: own
        // company, other companies, sections, the create-account item and the updated footer.
        instance.binder = CompanyListController(
            CompanyCountStore(component.personRepositoryProvider.get()),
            CompanyListAdapter(
                CompanyListSource(
                    component.getAppContext(),
                    component.personRepositoryProvider.get(),
                    component.cardDaoProvider.get(),
                    component.liveRealmProvider.get(),
                    EmployeeCountStore(component.liveRealmProvider.get(), component.personRepositoryProvider.get()),
                    CompanyAccountItemFlow(component.appPreferences(), component.applicationFlagRepository()),
                    sortOrderStore.value,
                    sortOrderStore,
                ),
                MyCompanyItemBinder(component.getAppContext(), companyActionBinder),
                OthersCompanyItemBinder(companyActionBinder),
                CompanyListSectionBinder(),
                CreateCompanyAccountItemBinder(fragment, actionLogger),
                UpdatedCompanyFooterItemBinder(fragment, actionLogger),
            ),
            sortOrderStore,
            fragment,
        )
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        // Saves the order through a PreferencesHolder that wraps the app preferences.
        instance.setTalviZoOrderUseCase = TalviZoOrderSaver(component.useCaseExecutorProvider.get(), PreferencesHolder(component.appPreferences()))
        instance.setContactDisplayModeUseCase = parentSubcomponent.createSetContactDisplayModeUseCase()
        instance.closeCreateCompanyAccountAppealUseCase = ApplicationFlagUpdater(component.useCaseExecutorProvider.get(), component.applicationFlagRepository())
        instance.loadAffiliatedCompanyUseCase = CompanyAccountCreatableUpdater(component.appPreferences(), component.companyApiProvider(), component.useCaseExecutorProvider.get())
        // Takes its own ApiBuilder from companyUpdateNoticeApi and keeps the notices in the live
        // Realm through RealmManagerHolder.
        instance.loadCompanyUpdateNoticesUseCase = CompanyUpdateNoticesSyncer(component.useCaseExecutorProvider.get(), companyUpdateNoticeApi(), RealmManagerHolder(component.liveRealmProvider.get()))
        // Composes a syncer with the colleague repository; both the syncer and the loader get that
        // repository from AppComponent.companyPersonsRepository.
        instance.loadMyCompanyColleaguesUseCase = ColleaguesLoader(
            component.useCaseExecutorProvider.get(),
            CompanyEmployeesSyncer(component.useCaseExecutorProvider.get(), component.companyPersonsApiProvider(), AppComponent.companyPersonsRepository(component)),
            AppComponent.companyPersonsRepository(component),
        )
        instance.actionLogger = actionLogger
        instance.premiumStatusStore = component.personPremiumStatusRepository()
        instance.airshipUtil = component.airshipUtilProvider.get()
        // companyUpdateNoticeApi is called a second time here, so this reader holds a different
        // ApiBuilder from the syncer above.
        instance.readCompanyNoticesUseCase = CompanyUpdateNoticesReader(companyUpdateNoticeApi(), component.useCaseExecutorProvider.get())
    }
}
