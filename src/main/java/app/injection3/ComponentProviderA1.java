/*
 * Keeps the app component for a CompanyConnectionSettingFragmentInjectorFactory subclass; the
 * constructor only stores it.
 */
package app.injection3;

import myPage.injection.CompanyConnectionSettingFragmentInjectorFactory;

public final class ComponentProviderA1 extends CompanyConnectionSettingFragmentInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderA1(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
