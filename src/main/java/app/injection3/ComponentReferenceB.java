/*
 * Carries the app component, stored as appComponent, for the online exchanged person view activity
 * injector factory it extends.
 */
package app.injection3;

import myPage.injection.OnlineExchangedPersonViewActivityInjectorFactory;

public final class ComponentReferenceB extends OnlineExchangedPersonViewActivityInjectorFactory {

    public final AppComponent appComponent;

    public ComponentReferenceB(AppComponent component) {
        this.appComponent = component;
    }
}
