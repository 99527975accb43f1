/*
 * Holds the app component for the setting receive invite activity injector factory it extends.
 */
package app.injection3;

import myPage.injection.SettingReceiveInviteActivityInjectorFactory;

public final class ComponentReferenceF extends SettingReceiveInviteActivityInjectorFactory {

    public final AppComponent component;

    public ComponentReferenceF(AppComponent component) {
        this.component = component;
    }
}
