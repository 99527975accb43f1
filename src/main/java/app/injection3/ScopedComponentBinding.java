/*
 * Subclass of SharedFriendCardDetailActivityInjectorFactory that only keeps the given app
 * component in a public final field.
 */
package app.injection3;

import app.persondetail.injection.SharedFriendCardDetailActivityInjectorFactory;

public final class ScopedComponentBinding
        extends SharedFriendCardDetailActivityInjectorFactory {
    public final AppComponent component;

    public ScopedComponentBinding(AppComponent component) {
        this.component = component;
    }
}
