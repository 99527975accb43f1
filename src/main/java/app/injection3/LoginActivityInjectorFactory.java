/*
 * For each LoginActivity passed to create, checks the type by casting and returns a new
 * LoginActivityInjector built from the app component with selector 0.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.login.LoginActivity;

public final class LoginActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LoginActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        LoginActivity activity = (LoginActivity) obj;
        return new LoginActivityInjector(this.component, 0);
    }
}
