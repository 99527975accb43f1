/*
 * Extends CompanyFragmentInjector and stores three final references assigned in the constructor:
 * the app component, a ComponentProvider and an AppActivityComponent, in the same argument order.
 */
package app.injection3;

import injection.binders.CompanyFragmentInjector;

public final class AppComponentWithTwoHoldersFactory extends CompanyFragmentInjector {
    public final AppComponent appComponent;
    public final ComponentProvider holderB;
    public final AppActivityComponent holderC;

    public AppComponentWithTwoHoldersFactory(AppComponent appComponent, ComponentProvider holderB, AppActivityComponent holderC) {
        this.appComponent = appComponent;
        this.holderB = holderB;
        this.holderC = holderC;
    }
}
