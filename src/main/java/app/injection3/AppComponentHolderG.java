/*
 * Extends StampListFragmentInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import chat.di.StampListFragmentInjectorFactory;

public final class AppComponentHolderG extends StampListFragmentInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderG(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
