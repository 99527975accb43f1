/*
 * Holds the app component, stored as appComponent, for the premium info activity injector factory
 * it extends.
 */
package app.injection3;

import myPage.injection.PremiumInfoActivityInjectorFactory;

public final class PremiumInfoComponentReference extends PremiumInfoActivityInjectorFactory {

    public final AppComponent appComponent;

    public PremiumInfoComponentReference(AppComponent component) {
        this.appComponent = component;
    }
}
