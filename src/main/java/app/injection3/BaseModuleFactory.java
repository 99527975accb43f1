/*
 * Holds the app component for a ProfileCardDetailActivityInjectorFactory subclass and defines no
 * methods of its own.
 */
package app.injection3;

import app.persondetail.injection.ProfileCardDetailActivityInjectorFactory;

public final class BaseModuleFactory extends ProfileCardDetailActivityInjectorFactory {
    public final AppComponent component;

    public BaseModuleFactory(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }
}
