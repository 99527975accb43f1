/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * LoginMailAddressSettingInjector bound to the stored app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class LoginMailAddressSettingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LoginMailAddressSettingInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new LoginMailAddressSettingInjector(this.component);
    }
}
