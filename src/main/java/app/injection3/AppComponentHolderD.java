/*
 * Extends SettingScanServiceActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import myPage.injection.SettingScanServiceActivityInjectorFactory;

public final class AppComponentHolderD extends SettingScanServiceActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderD(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
