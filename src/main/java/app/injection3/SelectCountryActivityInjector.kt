/*
 * Injects a SelectCountryActivity with country loading, selection and saving use cases, a
 * Realm-backed country list, resign and logout use cases, and a tutorial completion marker. The
 * resign and logout wiring matches IntroduceActivityInjector: each use case gets its own
 * AppDataCleaner and ActionLogSyncUseCase from the helper methods. Several objects are built over
 * whatever component.appPreferences() returns: the country code store, the country fetch, the
 * current-code updater, the save use case and the tutorial marker.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.GeographyApi
import app.background.LogoutUseCase
import cardsync.CardSyncAction as Clearable
import app.country3.CountryCodeStore
import app.country3.CountryInfoRepository
import app.country3.FetchCountriesUseCase
import app.countrycode.CountryCodeProvider
import app.datasource.realm.RealmEntityList
import dagger.android.AndroidInjector
import actionlog2.ActionLogSyncUseCase
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import app.cleanup.AppDataCleaner
import app.tutorial2.TutorialPreferences
import callbacks.SharedPreferencesHolder
import tutorial.TutorialCompletionMarker

/**
 * Typed to SelectCountryActivity, so inject needs no cast, unlike the Any-typed injectors in this
 * package.
 */
class SelectCountryActivityInjector(@JvmField val component: AppComponent) : AndroidInjector<SelectCountryActivity> {

    /**
     * Returns a new AppDataCleaner per call. Fifteen provider-supplied Clearables go into an
     * ImmutableSet, which keeps their order and drops equal duplicates. Seven collaborators are
     * then assigned as properties after construction.
     */
    fun buildSessionConfig(): AppDataCleaner {
        val component = this.component
        val appContext = component.getAppContext()
        val builder = com.google.common.collect.ImmutableSet.builder<Clearable>()
        val emptyContributions = emptySet<Clearable>()
        dagger.internal.Preconditions.checkNotNull(emptyContributions)
        // The empty contribution adds nothing. The set holds only the provider values below, and
        // each cast to Clearable throws ClassCastException on any other type.
        builder.addAll(emptyContributions)
        builder.add(component.firstClearableProvider.get() as Clearable)
        builder.add(component.secondClearableProvider.get() as Clearable)
        builder.add(component.thirdClearableProvider.get() as Clearable)
        builder.add(component.fourthClearableProvider.get() as Clearable)
        builder.add(component.fifthClearableProvider.get() as Clearable)
        builder.add(component.sixthClearableProvider.get() as Clearable)
        builder.add(component.seventhClearableProvider.get() as Clearable)
        builder.add(component.eighthClearableProvider.get() as Clearable)
        builder.add(component.ninthClearableProvider.get() as Clearable)
        builder.add(component.tenthClearableProvider.get() as Clearable)
        builder.add(component.eleventhClearableProvider.get() as Clearable)
        builder.add(component.twelfthClearableProvider.get() as Clearable)
        builder.add(component.thirteenthClearableProvider.get() as Clearable)
        builder.add(component.fourteenthClearableProvider.get() as Clearable)
        builder.add(component.fifteenthClearableProvider.get() as Clearable)
        val clearables = builder.build()
        val appDataCleaner = AppDataCleaner(appContext, clearables)
        appDataCleaner.requestQueue = component.requestQueueProvider.get()
        appDataCleaner.databaseHelper = component.databaseOpenerProvider.get()
        component.getAppContext()
        appDataCleaner.serviceRunningStatusRepository = component.syncStatusChecker()
        appDataCleaner.pendingState = component.activityIntentResolverProvider.get()
        appDataCleaner.airshipUtil = component.airshipUtilProvider.get()
        appDataCleaner.diskBasedCache = component.diskBasedCacheProvider.get()
        appDataCleaner.cardUpdateSyncObserver = component.cardUpdateSyncObserverProvider.get()
        return appDataCleaner
    }

    override fun inject(instance: SelectCountryActivity) {
        val selectCountryActivity = instance
        val component = this.component
        // Sets the dispatching Android injector before any other field.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(selectCountryActivity, component.createDispatchingActivityInjector())
        val countryCodeProvider = CountryCodeProvider(component.appPreferences())
        selectCountryActivity.countryCodeStore = countryCodeProvider
        // The fetch use case gets its own ApiBuilder for GeographyApi, made from a new API client
        // builder and the error handler. It also receives the realm manager, app preferences and
        // the JSON codec.
        selectCountryActivity.loadAvailableCountriesUseCase = FetchCountriesUseCase(component.useCaseDispatcherProvider.get(), ApiBuilder(component.createApiClientBuilder(), GeographyApi::class.java, component.errorHandlerProvider.get()), component.getAppContext(), component.realmManagerProvider.get(), component.appPreferences(), component.jsonCodecProvider.get())
        // Built from the same realmManagerProvider that FetchCountriesUseCase receives on the line
        // above.
        selectCountryActivity.countriesStore = RealmEntityList(component.realmManagerProvider.get())
        // Takes the dispatcher plus app preferences, while the CountryCodeProvider assigned above
        // takes app preferences alone.
        selectCountryActivity.updateCurrentCountryCodeUseCase = CountryCodeStore(component.useCaseDispatcherProvider.get(), component.appPreferences())
        selectCountryActivity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
        // Saving the country also uses the user API builder and account preferences, in addition
        // to app preferences.
        selectCountryActivity.saveCountryUseCase = CountryInfoRepository(component.useCaseDispatcherProvider.get(), component.userApiBuilder(), AppComponent.accountPreferences(component), component.appPreferences())
        // This line and the next each call buildSessionConfig() and createAccountSettings() again,
        // so resign and logout hold distinct cleaner and action-log instances.
        selectCountryActivity.resignUseCase = ResignUseCase(component.useCaseDispatcherProvider.get(), component.userApiBuilder(), component.getAppContext(), component.sessionStore(), buildSessionConfig(), createAccountSettings())
        selectCountryActivity.logoutUseCase = LogoutUseCase(component.useCaseDispatcherProvider.get(), component.getAppContext(), component.sessionStore(), buildSessionConfig(), component.appearanceSettingsProvider.get(), createAccountSettings())
        selectCountryActivity.userStatusStore = component.userStatusStoreProvider.get()
        selectCountryActivity.actionLogger = AppComponent.actionLogger(component)
        selectCountryActivity.serviceIntentResolver = component.serviceIntentResolverProvider.get()
        selectCountryActivity.activityIntentResolver = component.activityIntentResolverProvider.get()
        selectCountryActivity.airshipUtil = component.airshipUtilProvider.get()
        // Three layers over app preferences: a SharedPreferencesHolder, then TutorialPreferences,
        // then the marker assigned to the activity.
        selectCountryActivity.requireEightTutorialUseCase = TutorialCompletionMarker(TutorialPreferences(SharedPreferencesHolder(component.appPreferences())))
    }

    /**
     * Builds a fresh ActionLogSyncUseCase on every call, so each use case in inject receives its
     * own.
     */
    fun createAccountSettings(): ActionLogSyncUseCase {
        val component = this.component
        return ActionLogSyncUseCase(component.useCaseDispatcherProvider.get(), component.getAppContext(), component.accountApiBuilder(), component.actionLogRepositoryProvider.get(), component.myPersonIdRawValueRepository())
    }
}
