/*
 * Keeps the AppComponent and an ActivityInjectorComponent2 for the
 * MyTagListFragmentInjectorFactory binding; it only stores the two and defines no methods.
 */
package app.injection3;

import label.MyTagListFragmentInjectorFactory;

public final class ComponentBuilderSeven extends MyTagListFragmentInjectorFactory {
    public final ActivityInjectorComponent2 module;

    public final AppComponent component;

    public ComponentBuilderSeven(AppComponent component, ActivityInjectorComponent2 module) {
        this.component = component;
        this.module = module;
    }
}
