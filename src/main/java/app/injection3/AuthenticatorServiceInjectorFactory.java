/*
 * Creates the injector for an AuthenticatorService: create casts its argument, so any other type
 * throws ClassCastException, then returns an AuthenticatorServiceInjector over the app component
 * with the constant 0.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.services.accountmanager.AuthenticatorService;

public final class AuthenticatorServiceInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AuthenticatorServiceInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        AuthenticatorService authenticatorService = (AuthenticatorService) o;
        return new AuthenticatorServiceInjector(appComponent, 0);
    }
}
