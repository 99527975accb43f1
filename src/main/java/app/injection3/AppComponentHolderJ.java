/*
 * Extends EventDetailInjectorFactory and only stores the app component given to its constructor.
 */
package app.injection3;

import app.onair.inject.EventDetailInjectorFactory;

public final class AppComponentHolderJ extends EventDetailInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderJ(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
