/*
 * Extends SettingsActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import myPage.injection.SettingsActivityInjectorFactory;

public final class AppComponentHolderN extends SettingsActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderN(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
