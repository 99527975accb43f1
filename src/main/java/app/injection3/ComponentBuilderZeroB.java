/*
 * Stores the AppComponent for the ColleaguesActivityInjectorFactory binding and defines no methods
 * of its own.
 */
package app.injection3;

import app.di.companydetail.ColleaguesActivityInjectorFactory;

public final class ComponentBuilderZeroB extends ColleaguesActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBuilderZeroB(AppComponent component) {
        this.appComponent = component;
    }
}
