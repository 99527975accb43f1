/*
 * Extends VirtualCardReceivedActivityInjector and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import binders.VirtualCardReceivedActivityInjector;

public final class AppComponentHolderQ extends VirtualCardReceivedActivityInjector {
    public final AppComponent appComponent;

    public AppComponentHolderQ(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
