package app.personDetail.ralriNex

import android.widget.ImageView
import app.actionlog.CardActionLogger
import app.injection3.AppComponent
import app.launch.LaunchOptions
import app.loading.StartLoadingUseCase
import app.memo2.PersonResultsLoader
import app.gardatec.GardaTecStarter
import app.news.UnreadCountSyncUseCase
import onboarding.profilecard.OnBoardingStepProvider
import app.util4.PackageIntentFactory
import welrerio.exchange.WelrerioCytaTia
import welrerio.exchange.IxvoTroUseCase
import welrerio.exchange.IxvoTroSaveUseCase
import dagger.android.AndroidInjector
import net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.ui.splash.LaunchOptionHandlerDeps
import net.dorviria.ui.splash.SplashActivity
import net.dorviria.ui.splash.SplashActivityFieldInjector
import net.dorviria.ui.splash.SplashStartupDependencies

/**
 * Each method casts `source` to the type its role needs, so one instance works only in the role
 * its `source` matches. Any other use throws ClassCastException on first call.
 */
class DelegatingBinder(
  val source: Any,
) : AndroidInjector<Any>, mc.h_2<Unit, Task2>, mc.e_2<Boolean> {

  /**
   * Builds a new loader on every call from the component's providers, so each caller in `inject`
   * gets its own instance. Requires `source` to be an AppComponent.
   */
  fun createPersonResultsLoader(): PersonResultsLoader {
    val component = source as AppComponent
    return PersonResultsLoader(component.apiClientProvider.get(), component.personStore(), component.personCacheProvider.get(), component.memoRepositoryProvider.get(), component.loginStateProvider.get(), component.cardRepositoryProvider.get(), component.companyRepositoryProvider.get(), component.tagRepositoryProvider.get(), component.personLocalStore())
  }

  /**
   * `source` must be a Lazy holding an ImageView, and reading `value` initializes it on first
   * call. The view is disabled while the flag is true, so true gives isEnabled = false.
   */
  override fun accept(p1: Boolean) {
    ((source as Lazy<*>).value as ImageView).isEnabled = !p1
  }

  /**
   * The Unit argument is ignored, and the result is always `source` cast to Task2.
   */
  override fun apply(p1: Unit): Task2 = source as Task2

  /**
   * Fills every SplashActivity field from the component. `o` must be a SplashActivity and `source`
   * an AppComponent.
   */
  override fun inject(o: Any) {
    val activity = o as SplashActivity
    val component = source as AppComponent

    SplashActivityFieldInjector.injectLoginState(activity, component.loginStateProvider.get())
    SplashActivityFieldInjector.injectAccountSettings(activity, component.accountSettings())
    SplashActivityFieldInjector.injectSplashNavigator(activity, AppComponent.splashNavigator(component))
    // Each provider `get()` is a separate call, so whether these values share instances with the
    // injected fields depends on each provider's scope.
    val apiClient = component.apiClientProvider.get()
    val accountSettings = component.accountSettings()
    val accountManager = component.accountManagerProvider.get()
    val authTokenStore = AppComponent.authTokenStore(component)
    val deviceInfo = component.deviceInfoProvider.get()
    val context = component.applicationContext()
    val loginState = component.loginStateProvider.get()
    val remoteConfig = component.remoteConfig()
    // LaunchOptions is created fresh here rather than taken from the component.
    val launchOptions = LaunchOptions()
    SplashActivityFieldInjector.injectStartLoadingUseCase(activity, StartLoadingUseCase(apiClient, accountSettings, accountManager, authTokenStore, deviceInfo, context, loginState, remoteConfig, launchOptions))
    SplashActivityFieldInjector.injectApiClient(activity, component.apiClientProvider.get())
    SplashActivityFieldInjector.injectPushRegistrar(activity, AppComponent.pushRegistrar(component))
    SplashActivityFieldInjector.injectAccountManager(activity, component.accountManagerProvider.get())
    SplashActivityFieldInjector.injectActionLogger(activity, AppComponent.actionLogger(component))
    SplashActivityFieldInjector.injectSessionTracker(activity, component.sessionTracker())
    SplashActivityFieldInjector.injectPreferences(activity, component.preferencesProvider.get())
    SplashActivityFieldInjector.injectAppState(activity, component.appStateProvider.get())
    SplashActivityFieldInjector.injectDeviceInfo(activity, component.deviceInfoProvider.get())
    val cardActionLoggerBase = AppComponent.actionLogger(component)
    SplashActivityFieldInjector.injectCardActionLogger(activity, CardActionLogger(cardActionLoggerBase))
    SplashActivityFieldInjector.injectNotificationChannels(activity, component.notificationChannels())
    SplashActivityFieldInjector.injectAnalytics(activity, component.analyticsProvider.get())
    SplashActivityFieldInjector.injectEnvironment(activity, component.environmentProvider.get())
    SplashActivityFieldInjector.injectRemoteConfig(activity, component.remoteConfig())
    SplashActivityFieldInjector.injectCrashReporter(activity, AppComponent.crashReporter(component))
    val intentContext = component.applicationContext()
    SplashActivityFieldInjector.injectPackageIntentFactory(activity, PackageIntentFactory(intentContext))
    val unreadApiClient = component.apiClientProvider.get()
    val unreadCountStore = component.unreadCountStore()
    val authStateStore = AppComponent.authStateStore(component)
    SplashActivityFieldInjector.injectUnreadCountSyncUseCase(activity, UnreadCountSyncUseCase(unreadApiClient, unreadCountStore, authStateStore))
    val environment = component.environmentProvider.get()
    // Only the environment goes in through the constructor. Every other property is assigned below
    // and must be set before the injection that follows.
    val launchOptionHandlerDeps = LaunchOptionHandlerDeps(environment)
    launchOptionHandlerDeps.appState = component.appStateProvider.get()
    launchOptionHandlerDeps.actionLogger = AppComponent.actionLogger(component)
    launchOptionHandlerDeps.deepLinkParser = component.deepLinkParser()
    val starterApiClient = component.apiClientProvider.get()
    val exchangeApiClient = component.apiClientProvider.get()
    val exchangeStore = AppComponent.exchangeStore(component)
    // The online exchange, Welrerio exchange and save use cases each get their own
    // PersonResultsLoader from createPersonResultsLoader.
    val exchangeLoader = createPersonResultsLoader()
    val exchangeLoginState = component.loginStateProvider.get()
    val gardaTecUseCase = GardaTecUseCase(exchangeApiClient, exchangeStore, exchangeLoader, exchangeLoginState)
    val exchangeApi = AppComponent.exchangeApi(component)
    launchOptionHandlerDeps.gardaTecStarter = GardaTecStarter(starterApiClient, gardaTecUseCase, exchangeApi)
    val welrerioApiClient = component.apiClientProvider.get()
    val welrerioStore = AppComponent.welrerioStore(component)
    val welrerioLoader = createPersonResultsLoader()
    val welrerioContext = component.applicationContext()
    val welrerioCytaTia = WelrerioCytaTia(welrerioStore, welrerioLoader, welrerioContext)
    val welrerioApi = component.welrerioApiProvider.get()
    launchOptionHandlerDeps.ixvoTroUseCase = IxvoTroUseCase(welrerioApi, welrerioCytaTia, welrerioApiClient)
    val saveApiClient = component.apiClientProvider.get()
    val saveWelrerioApi = component.welrerioApiProvider.get()
    val saveWelrerioStore = AppComponent.welrerioStore(component)
    val saveLoader = createPersonResultsLoader()
    val saveContext = component.applicationContext()
    // The save use case gets its own WelrerioCytaTia rather than reusing the one built for
    // IxvoTroUseCase.
    val saveCytaTia = WelrerioCytaTia(saveWelrerioStore, saveLoader, saveContext)
    launchOptionHandlerDeps.ixvoTroSaveUseCase = IxvoTroSaveUseCase(saveWelrerioApi, saveCytaTia, saveApiClient)
    launchOptionHandlerDeps.featureFlags = component.featureFlagsProvider.get()
    // Injected only after all properties above are assigned, so the activity receives it fully
    // populated.
    SplashActivityFieldInjector.injectLaunchOptionHandlerDeps(activity, launchOptionHandlerDeps)
    val startupAppState = component.appStateProvider.get()
    val startupAccountSettings = component.accountSettings()
    val accountState = component.accountStateProvider.get()
    val onBoardingState = component.onBoardingStateProvider.get()
    val featureFlags = component.featureFlagsProvider.get()
    val startupActionLogger = AppComponent.actionLogger(component)
    val onBoardingStepStore = AppComponent.onBoardingStepStore(component)
    val onBoardingStepProvider = OnBoardingStepProvider(onBoardingStepStore)
    SplashActivityFieldInjector.injectSplashStartupDependencies(activity, SplashStartupDependencies(startupAppState, startupAccountSettings, accountState, onBoardingState, featureFlags, startupActionLogger, onBoardingStepProvider))
  }
}
