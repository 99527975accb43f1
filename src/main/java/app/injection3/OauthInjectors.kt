/*
 * Three provider functions, each for one Google sign-in activity, and all three draw on the
 * AppComponent passed in. Each Provider.get builds a new Factory. That factory ignores the
 * activity it is given and returns an injector lambda, which sets fields on whatever instance it
 * later injects. All three set the app preferences and a newly created dispatching activity
 * injector as the child injector.
 */
package app.injection3

import app.api.ApiBuilder
import dagger.android.AndroidInjector
import lw.GoogleUserInfoApi
import net.dorviria.ui.gmailUsers.GmailUsersActivity
import net.dorviria.ui.settings.sns.GoogleAuthActivity
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity
import socialaccount.AddSocialAccountUseCase

/**
 * Injectors of the Gmail link: the screen that links the Google account (GmailUsersActivity), the
 * sign-in screen it starts (GoogleAuthActivity) and the screen the browser returns to
 * (GoogleAuthResultActivity), for DispatchingInjectorBindings.
 */
object OauthInjectors {

    /**
     * JvmStatic lets Java binding code call OauthInjectors.gmailUsers(component) directly, without
     * going through the object's INSTANCE field.
     */
    @JvmStatic
    fun gmailUsers(component: AppComponent) = javax.inject.Provider<AndroidInjector.Factory<*>> {
        AndroidInjector.Factory<GmailUsersActivity> {
            AndroidInjector<GmailUsersActivity> { instance ->
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
                instance.sharedPreference = component.appPreferencesProvider.get()
                instance.eightImageLoader = component.getEightImageLoader()
                // The social account use case is built again on every injection, over the me API
                // builder and the social account store.
                instance.addSocialAccountUseCase = AddSocialAccountUseCase(
                    component.useCaseExecutorProvider.get(), component.createMeApiBuilder(), component.socialAccountStoreProvider.get())
                instance.activityIntentResolver = component.activityIntentResolverProvider.get()
                instance.actionLogger = AppComponent.actionLogger(component)
            }
        }
    }

    @JvmStatic
    fun googleAuth(component: AppComponent) = javax.inject.Provider<AndroidInjector.Factory<*>> {
        AndroidInjector.Factory<GoogleAuthActivity> {
            // This screen gets only the child injector and the preferences from the component.
            AndroidInjector<GoogleAuthActivity> { instance ->
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
                instance.sharedPreference = component.appPreferencesProvider.get()
            }
        }
    }

    @JvmStatic
    fun googleAuthResult(component: AppComponent) = javax.inject.Provider<AndroidInjector.Factory<*>> {
        AndroidInjector.Factory<GoogleAuthResultActivity> {
            AndroidInjector<GoogleAuthResultActivity> { instance ->
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
                // A new ApiBuilder over GoogleUserInfoApi is created per injection, from the
                // component's client builder and error handler.
                instance.googleUserInfoApiProvider =
                    ApiBuilder(component.createApiClientBuilder(), GoogleUserInfoApi::class.java, component.errorHandlerProvider.get())
                instance.sharedPreference = component.appPreferencesProvider.get()
            }
        }
    }
}
