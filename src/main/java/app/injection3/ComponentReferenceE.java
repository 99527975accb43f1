/*
 * Holds the app component for the premium promote activity injector type it extends.
 */
package app.injection3;

import injection.binders.PremiumPromoteActivityInjector;

public final class ComponentReferenceE extends PremiumPromoteActivityInjector {

    public final AppComponent component;

    public ComponentReferenceE(AppComponent component) {
        this.component = component;
    }
}
