/*
 * Holds one untyped source object and serves several callback roles from it, each casting source
 * to the type it needs: an AppComponent for building a PersonResultsLoader and for injecting
 * SplashActivity, a Lazy wrapping an ImageView for accept, and a Task2 for apply. An instance
 * works only in the roles whose cast matches what it was built with, and any other call throws
 * ClassCastException. Nothing is kept between calls; inject fetches every dependency from the
 * component, or builds it from the component's providers, each time it runs.
 */
package app.personDetail.ralriNex

import android.widget.ImageView
import app.injection3.AppComponent
import app.loading.StartLoadingUseCase
import app.memo2.PersonResultsLoader
import onboarding.profilecard.OnBoardingStepProvider
import dagger.android.AndroidInjector
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.ui.splash.SplashActivity
import net.dorviria.ui.splash.SplashActivityFieldInjector
import net.dorviria.ui.splash.SplashDependencies
import net.dorviria.ui.splash.SplashStartupDependencies
import photo.PersonPhotoRepository
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class DelegatingBinder(
  val source: Any,
) : AndroidInjector<Any>, Function<Unit, Task2>, Consumer<Boolean> {

  /**
   * Builds a new loader on every call from the component's providers. Requires `source` to be an
   * AppComponent.
   */
  fun createPersonResultsLoader(): PersonResultsLoader {
    val component = source as AppComponent
    // PersonPhotoRepository is constructed here rather than taken from a provider, so
    // peopleApiBuilder() and the dispatcher provider are each called twice, once for the loader
    // and once for this repository.
    return PersonResultsLoader(component.useCaseDispatcherProvider.get(), component.peopleApiBuilder(), component.databaseOpenerProvider.get(), component.cardDaoProvider.get(), component.personRepositoryProvider.get(), component.memoRepositoryProvider.get(), component.labellingDaoProvider.get(), component.imageMemoRepositoryProvider.get(), PersonPhotoRepository(component.peopleApiBuilder(), component.useCaseDispatcherProvider.get()))
  }

  /**
   * Reading value forces the Lazy on first use; true disables the image view and false enables it,
   * so the view is enabled only while the incoming flag is false.
   */
  override fun accept(p1: Boolean) {
    ((source as Lazy<*>).value as ImageView).isEnabled = !p1
  }

  /**
   * Ignores its Unit input and returns the same Task2 held in source on every call.
   */
  override fun apply(p1: Unit): Task2 = source as Task2

  /**
   * Requires o to be a SplashActivity and source an AppComponent; each set call below hands one
   * dependency to SplashActivityFieldInjector for that activity.
   */
  override fun inject(o: Any) {
    val activity = o as SplashActivity
    val component = source as AppComponent

    SplashActivityFieldInjector.setUseCaseDispatcher(activity, component.useCaseDispatcherProvider.get())
    // The onboarding step handler is a new SplashStartupDependencies wrapping a new
    // OnBoardingStepProvider over the component's step reader, so each injected activity gets its
    // own pair.
    SplashActivityFieldInjector.setOnBoardingBeforeProfileCardCreatedStepHandler(activity, SplashStartupDependencies(component.activityIntentResolverProvider.get(), component.appPreferences(), component.careerRecommendsPreferences(), component.profileDataList(), component.userStatusFlagsProvider.get(), AppComponent.actionLogger(component), OnBoardingStepProvider(component.onBoardingStepReader())))
    // The launch option handler is filled property by property after construction and only then
    // handed to the activity, so all of these properties are set before setLaunchOptionHandler
    // runs.
    val launchOptionHandler = SplashDependencies(component.environmentConfigurationProvider.get())
    launchOptionHandler.splashTracker = component.gardaTecStarter()
    launchOptionHandler.userStatusStore = component.userStatusFlagsProvider.get()
    launchOptionHandler.reviewStore = component.exchangeSaveUseCase()
    launchOptionHandler.reviewSettings = component.exchangeUseCase()
    launchOptionHandler.startupRepository = component.loadCompanyUseCase()
    launchOptionHandler.actionLogger = AppComponent.actionLogger(component)
    launchOptionHandler.activityIntentResolver = component.activityIntentResolverProvider.get()
    SplashActivityFieldInjector.setLaunchOptionHandler(activity, launchOptionHandler)
    // StartLoadingUseCase is also constructed on each injection, from nine component dependencies,
    // rather than taken from a provider.
    SplashActivityFieldInjector.setStartLoadingUseCase(activity, StartLoadingUseCase(component.useCaseDispatcherProvider.get(), component.appPreferences(), component.accountManagerProvider.get(), component.userStatusSyncUseCase(), component.airshipUtilProvider.get(), component.getAppContext(), component.personRepositoryProvider.get(), component.applicationFlagRepository(), component.checkAppUpdateUseCase()))
    SplashActivityFieldInjector.setActivityIntentResolver(activity, component.activityIntentResolverProvider.get())
    SplashActivityFieldInjector.setServiceIntentResolver(activity, component.serviceIntentResolverProvider.get())
    SplashActivityFieldInjector.setBroadcastUtils(activity, component.packageIntentFactory())
    SplashActivityFieldInjector.setPersonDao(activity, component.personRepositoryProvider.get())
    SplashActivityFieldInjector.setAirshipUtil(activity, component.airshipUtilProvider.get())
    SplashActivityFieldInjector.setEightSharedPreferences(activity, component.appPreferences())
    SplashActivityFieldInjector.setApplicationVersionRepository(activity, component.preferencesResetter())
    SplashActivityFieldInjector.setFirebaseAnalyticsRepository(activity, component.firebaseUserIdLogger())
    SplashActivityFieldInjector.setNotificationActionLogger(activity, component.cardActionLogger())
    SplashActivityFieldInjector.setMarkAllServiceMessageAsReadUseCase(activity, component.unreadCountSyncUseCase())
    SplashActivityFieldInjector.setRealmManager(activity, component.liveRealmProvider.get())
    SplashActivityFieldInjector.setApplicationFlagRepository(activity, component.applicationFlagRepository())
    SplashActivityFieldInjector.setContactsSyncSettingStore(activity, component.syncSettingsStore())
    SplashActivityFieldInjector.setEnv(activity, component.environmentConfigurationProvider.get())
    SplashActivityFieldInjector.setActionLogger(activity, AppComponent.actionLogger(component))
    SplashActivityFieldInjector.setAccountManager(activity, component.accountManagerProvider.get())
    SplashActivityFieldInjector.setServiceRunningStatusRepository(activity, component.syncStatusChecker())
    SplashActivityFieldInjector.setSqliteEncryptionSettingRepository(activity, component.sqliteEncryptionSettingRepositoryProvider.get())
  }
}
