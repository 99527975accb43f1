/*
 * Extends PremiumWelcomeDialogFragmentInjector and holds two final references set once in the
 * constructor: the app component and an AppInjectorFactory.
 */
package app.injection3;

import injection.binders.PremiumWelcomeDialogFragmentInjector;

public final class AppComponentWithHolderC extends PremiumWelcomeDialogFragmentInjector {
    public final AppComponent appComponent;
    public final AppInjectorFactory holder;

    public AppComponentWithHolderC(AppComponent appComponent, AppInjectorFactory holder) {
        this.appComponent = appComponent;
        this.holder = holder;
    }
}
