/*
 * Keeps the app component for a HiringListActivityInjectorFactory subclass; the constructor only
 * stores it.
 */
package app.injection3;

import app.di.companydetail.HiringListActivityInjectorFactory;

public final class ComponentProviderC5 extends HiringListActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderC5(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
