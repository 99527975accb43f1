/*
 * Keeps the app component for a ReAuthActivityInjector subclass; nothing else is defined.
 */
package app.injection3;

import injection.binders.ReAuthActivityInjector;

public final class ComponentProviderBa extends ReAuthActivityInjector {
    public final AppComponent component;

    public ComponentProviderBa(AppComponent appComponent) {
        this.component = appComponent;
    }
}
