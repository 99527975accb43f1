/*
 * Keeps the app component for a LabelDetailInjectorFactory subclass; nothing else is defined.
 */
package app.injection3;

import label.LabelDetailInjectorFactory;

public final class ComponentProviderA6 extends LabelDetailInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderA6(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
