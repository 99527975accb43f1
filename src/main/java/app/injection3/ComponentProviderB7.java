/*
 * Keeps the app component for a ManageFollowingCompaniesBuilder subclass; the constructor only
 * stores it.
 */
package app.injection3;

import following.di.ManageFollowingCompaniesBuilder;

public final class ComponentProviderB7 extends ManageFollowingCompaniesBuilder {
    public final AppComponent component;

    public ComponentProviderB7(AppComponent appComponent) {
        this.component = appComponent;
    }
}
