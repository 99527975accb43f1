/*
 * Stores the AppComponent for the NewsActivityInjector binding and defines no methods of its own.
 */
package app.injection3;

import injection.binders.NewsActivityInjector;

public final class ComponentBuilderSeven2 extends NewsActivityInjector {
    public final AppComponent component;

    public ComponentBuilderSeven2(AppComponent component) {
        this.component = component;
    }
}
