/*
 * Keeps the app component for a SettingChangePasswordActivityInjectorFactory subclass; the
 * constructor only stores it.
 */
package app.injection3;

import myPage.injection.SettingChangePasswordActivityInjectorFactory;

public final class ComponentProviderAc extends SettingChangePasswordActivityInjectorFactory {
    public final AppComponent component;

    public ComponentProviderAc(AppComponent appComponent) {
        this.component = appComponent;
    }
}
