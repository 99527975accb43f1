/*
 * Carries the app component, stored as appComponent, for the company detail activity injector
 * factory it extends.
 */
package app.injection3;

import app.di.companydetail.CompanyDetailActivityInjectorFactory;

public final class ComponentReferenceC extends CompanyDetailActivityInjectorFactory {

    public final AppComponent appComponent;

    public ComponentReferenceC(AppComponent component) {
        this.appComponent = component;
    }
}
