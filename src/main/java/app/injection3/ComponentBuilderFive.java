package app.injection3;

import label.ZensaZoInjectorFactory;

/**
 * Holds the app component for the ZensaZoInjectorFactory binding and adds no behavior.
 */
public final class ComponentBuilderFive extends ZensaZoInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBuilderFive(AppComponent component) {
        this.appComponent = component;
    }
}
