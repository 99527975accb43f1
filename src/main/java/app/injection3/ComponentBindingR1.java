/*
 * Subclass of ConnectedColleaguesActivityInjectorFactory that adds nothing but a public final
 * field holding the app component given at construction.
 */
package app.injection3;

import app.persondetail.injection.ConnectedColleaguesActivityInjectorFactory;

public final class ComponentBindingR1
        extends ConnectedColleaguesActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBindingR1(AppComponent component) {
        this.component = component;
    }
}
