/*
 * Holds the app component for a SelectCountryInjectorBinding subclass; defines no methods.
 */
package app.injection3;

import app.di.onboarding.SelectCountryInjectorBinding;

public final class RnModuleFactory extends SelectCountryInjectorBinding {
    public final AppComponent component;

    public RnModuleFactory(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }
}
