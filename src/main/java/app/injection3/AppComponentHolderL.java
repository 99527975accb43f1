/*
 * Extends LinkedUsersSubcomponentFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import app.news.inject.LinkedUsersSubcomponentFactory;

public final class AppComponentHolderL extends LinkedUsersSubcomponentFactory {
    public final AppComponent appComponent;

    public AppComponentHolderL(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
