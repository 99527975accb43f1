/*
 * Holds the app component for the edit card info activity injector factory it extends.
 */
package app.injection3;

import app.persondetail.injection.EditCardInfoActivityInjectorFactory;

public final class ServiceComponentReference extends EditCardInfoActivityInjectorFactory {

    public final AppComponent component;

    public ServiceComponentReference(AppComponent component) {
        this.component = component;
    }
}
