/*
 * Keeps the AppComponent and an ActivityInjectorComponent2 for the
 * SkillTagListFragmentInjectorFactory binding; it only stores them and defines no methods.
 */
package app.injection3;

import label.SkillTagListFragmentInjectorFactory;

public final class ComponentBuilderC extends SkillTagListFragmentInjectorFactory {
    public final AppComponent component;

    public final ActivityInjectorComponent2 module;

    public ComponentBuilderC(AppComponent component, ActivityInjectorComponent2 module) {
        this.component = component;
        this.module = module;
    }
}
