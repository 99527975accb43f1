/*
 * Sets up either a login activity or a worker that sends FenraBex action logs, using AppComponent
 * and the variant number. The activity receives configuration, preferences, intent resolvers and a
 * login use case built from OAuth API access, the account manager and a device registration use
 * case. The worker receives only an API provider and a Realm-backed repository. The cast of the
 * instance decides failure: a wrong type for the variant throws a ClassCastException.
 */
package app.injection3

import dagger.android.AndroidInjector
import app.startup.PostSmartDeviceUseCase
import app.fenrabex.repository.FenraBexRealmSource
import app.sync3.LoginUseCase
import login.LoginStabilityMarker
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker
import net.dorviria.ui.login.LoginActivity
import app.onboarding.SaveOnBoardingStepUseCase
import callbacks.SharedPreferencesHolder
import app.tutorial2.TutorialPreferences

/**
 * Variant 0 injects LoginActivity. Any other value injects SendFenraBexActionLogWorker.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class LoginActivityInjector(
  public val component: AppComponent,
  public val variant: Int,
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    when (this.variant) {
      0 -> {
        injectLoginActivity(instance as LoginActivity)
      }

      else -> {
        injectSendFenraBexActionLogWorker(instance as SendFenraBexActionLogWorker)
      }
    }
  }

  private fun injectLoginActivity(instance: LoginActivity): Unit {
    val appComponent = component
    // Gives the activity the dispatching injector that it can hand to its own children.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingActivityInjector())

    instance.environmentConfiguration = appComponent.environmentConfigurationProvider.get()

    instance.eightSharedPreferences = appComponent.sharedPreferences()

    // A new LoginStabilityMarker is stored as the view holder factory on each injection, without
    // going through the component.
    instance.loginViewHolderFactory = LoginStabilityMarker()

    instance.actionLogger = AppComponent.createActionLogger(appComponent)

    instance.serviceRunningStatusRepository = appComponent.serviceRunningStatusRepository()

    instance.serviceIntentResolver = appComponent.serviceIntentResolverProvider.get()

    instance.airshipUtil = appComponent.airshipUtilProvider.get()

    // The shared preferences reach the login use case twice, once directly and once wrapped in
    // SharedPreferencesHolder inside TutorialPreferences; the nested device registration use case
    // gets its own dispatcher and context.
    instance.loginUseCase = LoginUseCase(appComponent.dispatcherProvider.get() , appComponent.getAppContext() , appComponent.oauthApiBuilder(), appComponent.accountManagerProvider.get(), appComponent.environmentConfigurationProvider.get(), appComponent.sharedPreferences(), PostSmartDeviceUseCase(appComponent.dispatcherProvider.get() , appComponent.getAppContext() , appComponent.notificationStateLocalRepositoryProvider.get() ), appComponent.airshipUtilProvider.get(), TutorialPreferences(SharedPreferencesHolder(appComponent.sharedPreferences())))

    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()

    instance.updateOnBoardingBeforeProfileCardCreatedStepUseCase = SaveOnBoardingStepUseCase(appComponent.dispatcherProvider.get() , AppComponent.stepRepositoryOf(appComponent) )
  }

  /**
   * No dispatching injector is installed for the worker; only its two fields are set.
   */
  private fun injectSendFenraBexActionLogWorker(instance:
      SendFenraBexActionLogWorker): Unit {
    val appComponent = component
    // The worker goes through AppComponent.requirementApiBuilderOf, whereas LoginUseCase uses
    // appComponent.oauthApiBuilder().
    instance.apiProvider = AppComponent.requirementApiBuilderOf(appComponent)

    instance.repository = FenraBexRealmSource(appComponent.liveRealmProvider.get())
  }
}
