/*
 * Keeps the app component for a FenraBexActivityInjectorFactory subclass; the constructor only
 * stores it.
 */
package app.injection3;

import app.di.companydetail.FenraBexActivityInjectorFactory;

public final class ComponentProviderD5 extends FenraBexActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderD5(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
