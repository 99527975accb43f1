/*
 * Subclass of MySkillViewActivityInjectorFactory that only stores the supplied app component in a
 * public final field.
 */
package app.injection3;

import myPage.injection.MySkillViewActivityInjectorFactory;

public final class ComponentBindingS7
        extends MySkillViewActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBindingS7(AppComponent component) {
        this.component = component;
    }
}
