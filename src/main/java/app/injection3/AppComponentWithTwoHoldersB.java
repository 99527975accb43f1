/*
 * Extends HomeFragmentInjector and stores three final references assigned in the constructor: the
 * app component, a ComponentProvider and an AppActivityComponent, in that argument order.
 */
package app.injection3;

import injection.binders.HomeFragmentInjector;

public final class AppComponentWithTwoHoldersB extends HomeFragmentInjector {
    public final AppComponent appComponent;
    public final ComponentProvider holderB;
    public final AppActivityComponent holderC;

    public AppComponentWithTwoHoldersB(AppComponent appComponent, ComponentProvider holderB, AppActivityComponent holderC) {
        this.appComponent = appComponent;
        this.holderB = holderB;
        this.holderC = holderC;
    }
}
