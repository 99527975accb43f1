/*
 * Keeps the app component for a LabelEditInjectorFactory subclass; nothing else is defined.
 */
package app.injection3;

import label.LabelEditInjectorFactory;

public final class ComponentProviderC6 extends LabelEditInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderC6(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
