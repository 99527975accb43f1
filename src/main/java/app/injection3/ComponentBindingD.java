/*
 * Extends TagSearchInjectorFactory and only keeps the supplied app component in a public final
 * field.
 */
package app.injection3;

import label.TagSearchInjectorFactory;

public final class ComponentBindingD
        extends TagSearchInjectorFactory {
    public final AppComponent component;

    public ComponentBindingD(AppComponent component) {
        this.component = component;
    }
}
