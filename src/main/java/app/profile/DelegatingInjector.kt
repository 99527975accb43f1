/*
 * Injects a screen from a Dagger component, with kind choosing the pair. Kind 1 fills a
 * CareerDateSettingsFragment from an UploadProfileCardSettingsComponent. Every other kind fills a
 * SendAuthenticationCodeActivity from an AppComponent. Both branches cast t and target only when
 * inject runs, so a mismatched kind, component or screen throws ClassCastException. Each branch
 * first hands the screen its dispatching Android injector and only then assigns the screen's own
 * fields. The activity branch builds its login chain by hand from component providers, while the
 * fragment branch takes ready use cases from the component.
 */
package app.profile

import app.api.ApiBuilder
import app.api.OAuthService
import app.injection3.AppComponent
import app.injection3.UploadProfileCardSettingsComponent
import app.startup.PostSmartDeviceUseCase
import app.sync3.LoginUseCase
import app.tutorial2.TutorialPreferences
import callbacks.SharedPreferencesHolder
import dagger.android.AndroidInjector
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment
import notification.NotificationStateLocalRepository

// kind selects which component target is and what gets injected.
class DelegatingInjector(
    val target: Any,
    val kind: Int
) : AndroidInjector<Any> {

    override fun inject(t: Any) {
        when (kind) {
            // Only the value 1 selects the fragment path.
            1 -> {
                val fragment = t as CareerDateSettingsFragment
                val component = target as UploadProfileCardSettingsComponent
                // The fragment's Android injector comes from the upload-card component, not from
                // AppComponent.
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector())
                fragment.uploadProfileCardSecondSettingsStore = component.uploadProfileCardSecondSettingsStore()
                fragment.updateCareerToUseCase = component.updateCareerToUseCase()
                fragment.updateCareerFromUseCase = component.updateCareerFromUseCase()
            }
            else -> {
                val activity = t as SendAuthenticationCodeActivity
                val component = target as AppComponent
                // The activity's Android injector is set before the login chain is built.
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
                // A new LoginUseCase and PostSmartDeviceUseCase are built on each injection.
                // contextProvider, the app context and preferences are read again for each constructor.
                activity.loginUseCase = LoginUseCase(
                    component.contextProvider.get(),
                    component.getAppContext(),
                    ApiBuilder(component.createApiClientBuilder(), OAuthService::class.java, component.errorHandlerProvider.get()),
                    component.accountManagerProvider.get(),
                    component.userRepositoryProvider.get(),
                    component.sharedPreferences(),
                    PostSmartDeviceUseCase(
                        component.contextProvider.get(),
                        component.getAppContext(),
                        NotificationStateLocalRepository(component.getAppContext(), component.sharedPreferences())
                    ),
                    component.airshipUtilProvider.get(),
                    TutorialPreferences(SharedPreferencesHolder(component.sharedPreferences()))
                )
                // These resolvers and repositories are fetched once per injection.
                activity.serviceIntentResolver = component.serviceIntentResolverProvider.get()
                activity.activityIntentResolver = component.activityIntentResolverProvider.get()
                activity.serviceRunningStatusRepository = component.serviceRunningStatusRepository()
                // This calls accountManagerProvider.get() again after the call made for
                // LoginUseCase, so whether both get the same object depends on how that provider
                // is scoped.
                activity.accountManager = component.accountManagerProvider.get()
                // airshipUtilProvider.get() is likewise a second call after the one passed to
                // LoginUseCase.
                activity.airshipUtil = component.airshipUtilProvider.get()
            }
        }
    }
}
