/*
 * Extends CompanyPersonListActivityInjector and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import injection.binders.CompanyPersonListActivityInjector;

public final class AppComponentHolderO extends CompanyPersonListActivityInjector {
    public final AppComponent appComponent;

    public AppComponentHolderO(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
