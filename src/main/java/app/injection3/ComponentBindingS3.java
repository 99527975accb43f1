/*
 * Subclass of EditTalneNixStatusActivityInjectorFactory that only holds the app component it was
 * constructed with in a public field.
 */
package app.injection3;

import myPage.injection.EditTalneNixStatusActivityInjectorFactory;

public final class ComponentBindingS3
        extends EditTalneNixStatusActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBindingS3(AppComponent component) {
        this.component = component;
    }
}
