/*
 * Extends SettingStarterPackActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import myPage.injection.SettingStarterPackActivityInjectorFactory;

public final class AppComponentHolderF extends SettingStarterPackActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderF(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
