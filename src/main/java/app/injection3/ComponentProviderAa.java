/*
 * Keeps the app component for a ReAllSyncActivityInjector subclass; the constructor only stores
 * it.
 */
package app.injection3;

import injection.binders.ReAllSyncActivityInjector;

public final class ComponentProviderAa extends ReAllSyncActivityInjector {
    public final AppComponent component;

    public ComponentProviderAa(AppComponent appComponent) {
        this.component = appComponent;
    }
}
