/*
 * Extends OtherSettingsFragmentInjectorFactory and holds two final references set once in the
 * constructor: the app component and an AppInjectorFactory2 store.
 */
package app.injection3;

import myPage.injection.OtherSettingsFragmentInjectorFactory;

public final class AppComponentWithStoreFactory extends OtherSettingsFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final AppInjectorFactory2 store;

    public AppComponentWithStoreFactory(AppComponent appComponent, AppInjectorFactory2 store) {
        this.appComponent = appComponent;
        this.store = store;
    }
}
