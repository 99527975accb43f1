/*
 * Extends ScaleUserIconImageActivityModule and only stores the app component passed to its
 * constructor in a public field.
 */
package app.injection3;

import di.ScaleUserIconImageActivityModule;

public final class ComponentBindingA
        extends ScaleUserIconImageActivityModule {
    public final AppComponent component;

    public ComponentBindingA(AppComponent component) {
        this.component = component;
    }
}
