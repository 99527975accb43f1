/*
 * Holds the app component for a MyIconActivityInjectorFactory subclass; defines no methods.
 */
package app.injection3;

import myPage.injection.MyIconActivityInjectorFactory;

public final class NmModuleFactory extends MyIconActivityInjectorFactory {
    public final AppComponent component;

    public NmModuleFactory(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }
}
