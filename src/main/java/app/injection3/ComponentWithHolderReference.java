package app.injection3;

import app.di.companydetail.CompanyDetailInjectorFactory;

/**
 * Holds the app component and the activity subcomponent for the company detail factory.
 */
public final class ComponentWithHolderReference extends CompanyDetailInjectorFactory {

    public final AppComponent component;

    public final ActivitySubcomponentImpl holder;

    public ComponentWithHolderReference(
            AppComponent component, ActivitySubcomponentImpl holder) {
        this.component = component;
        this.holder = holder;
    }
}
