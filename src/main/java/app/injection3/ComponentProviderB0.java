/*
 * Keeps the app component for a TaltaTiaActivityInjectorFactory subclass; the constructor only
 * stores it.
 */
package app.injection3;

import myPage.injection.TaltaTiaActivityInjectorFactory;

public final class ComponentProviderB0 extends TaltaTiaActivityInjectorFactory {
    public final AppComponent component;

    public ComponentProviderB0(AppComponent appComponent) {
        this.component = appComponent;
    }
}
