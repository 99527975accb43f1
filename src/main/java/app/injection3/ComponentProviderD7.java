/*
 * Keeps the app component for a ManageFollowingUsersBuilder subclass; the constructor only stores
 * it.
 */
package app.injection3;

import following.di.ManageFollowingUsersBuilder;

public final class ComponentProviderD7 extends ManageFollowingUsersBuilder {
    public final AppComponent component;

    public ComponentProviderD7(AppComponent appComponent) {
        this.component = appComponent;
    }
}
