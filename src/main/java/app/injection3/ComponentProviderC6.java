package app.injection3;

import label.LabelEditInjectorFactory;

/**
 * Stores the given AppComponent in a final field; no other behavior.
 */
public final class ComponentProviderC6 extends LabelEditInjectorFactory {
    public final AppComponent component;

    public ComponentProviderC6(AppComponent appComponent) {
        this.component = appComponent;
    }
}
