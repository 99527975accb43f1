/*
 * Stores the AppComponent for the SearchPersonActivityInjector binding and defines no methods of
 * its own.
 */
package app.injection3;

import search.ui.injection.SearchPersonActivityInjector;

public final class ComponentBuilderA extends SearchPersonActivityInjector {
    public final AppComponent appComponent;

    public ComponentBuilderA(AppComponent component) {
        this.appComponent = component;
    }
}
