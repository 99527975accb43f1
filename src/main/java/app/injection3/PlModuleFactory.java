/*
 * Holds the app component for a CompanyValviLiaSubcomponentFactory subclass; defines no methods.
 */
package app.injection3;

import app.news.inject.CompanyValviLiaSubcomponentFactory;

public final class PlModuleFactory extends CompanyValviLiaSubcomponentFactory {
    public final AppComponent component;

    public PlModuleFactory(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }
}
