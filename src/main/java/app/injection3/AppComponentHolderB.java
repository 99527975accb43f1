/*
 * Extends LinkViewActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import app.linkview.LinkViewActivityInjectorFactory;

public final class AppComponentHolderB extends LinkViewActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderB(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
