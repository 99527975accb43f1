/*
 * Extends FenraBexRelatedEmployeesActivityInjectorFactory and keeps the app component passed to
 * its constructor in a final field.
 */
package app.injection3;

import app.di.companydetail.FenraBexRelatedEmployeesActivityInjectorFactory;

public final class AppComponentHolder extends FenraBexRelatedEmployeesActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
