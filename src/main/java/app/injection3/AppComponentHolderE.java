/*
 * Extends SecurityFragmentInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import myPage.injection.SecurityFragmentInjectorFactory;

public final class AppComponentHolderE extends SecurityFragmentInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderE(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
