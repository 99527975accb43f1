package app.injection3

import auth2.AccountAuthenticatorProvider
import dagger.android.AndroidInjector
import net.dorviria.component.services.accountmanager.AuthenticatorService

/**
 * Injects AuthenticatorService (id 0): its account authenticator, whose binder the account manager
 * binds to, is built from the app context, the environment and the OAuth token refresh.
 */
class AuthenticatorServiceInjector(val appComponent: AppComponent, val id: Int) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val service = instance as AuthenticatorService
        service.accountAuthenticatorProvider = AccountAuthenticatorProvider(
            appComponent.getAppContext(),
            appComponent.environmentConfigurationProvider.get(),
            appComponent.refreshOAuthTokenUseCase(),
        )
    }
}
