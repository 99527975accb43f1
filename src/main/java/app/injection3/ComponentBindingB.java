/*
 * Subclass of SendAuthenticationCodeInjectorBinding that only holds the app component it was built
 * with in a public final field.
 */
package app.injection3;

import app.di.onboarding.SendAuthenticationCodeInjectorBinding;

public final class ComponentBindingB
        extends SendAuthenticationCodeInjectorBinding {
    public final AppComponent component;

    public ComponentBindingB(AppComponent component) {
        this.component = component;
    }
}
