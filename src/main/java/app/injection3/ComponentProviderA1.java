package app.injection3;

import myPage.injection.CompanyConnectionSettingFragmentInjectorFactory;

/**
 * Stores the given AppComponent in a final field; no other behavior.
 */
public final class ComponentProviderA1 extends CompanyConnectionSettingFragmentInjectorFactory {
    public final AppComponent component;

    public ComponentProviderA1(AppComponent appComponent) {
        this.component = appComponent;
    }
}
