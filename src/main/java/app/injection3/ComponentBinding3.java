/*
 * Subclass of EditTalneNixItemsActivityInjectorFactory that only keeps the app component it was
 * constructed with in a public field.
 */
package app.injection3;

import myPage.injection.EditTalneNixItemsActivityInjectorFactory;

public final class ComponentBinding3
        extends EditTalneNixItemsActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBinding3(AppComponent component) {
        this.component = component;
    }
}
