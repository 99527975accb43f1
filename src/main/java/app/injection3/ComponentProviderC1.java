/*
 * Keeps the app component for a CompanyConnectionSettingSelectorActivityInjectorFactory subclass;
 * the constructor only stores it, with no other members.
 */
package app.injection3;

import myPage.injection.CompanyConnectionSettingSelectorActivityInjectorFactory;

public final class ComponentProviderC1 extends CompanyConnectionSettingSelectorActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderC1(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
