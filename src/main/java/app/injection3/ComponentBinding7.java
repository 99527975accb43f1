/*
 * Subclass of MyPageSettingsActivityInjectorFactory that does nothing beyond holding the given app
 * component in a public final field.
 */
package app.injection3;

import myPage.injection.MyPageSettingsActivityInjectorFactory;

public final class ComponentBinding7
        extends MyPageSettingsActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBinding7(AppComponent component) {
        this.component = component;
    }
}
