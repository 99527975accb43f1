/*
 * Keeps the AppComponent, a ComponentProvider and an AppActivityComponent for the
 * ContactFragmentInjector binding; it only stores the three and defines no methods.
 */
package app.injection3;

import injection.binders.ContactFragmentInjector;

public final class PresenterBuilderOne extends ContactFragmentInjector {
    public final AppComponent component;
    public final ComponentProvider presenterModule;
    public final AppActivityComponent dialogModule;

    public PresenterBuilderOne(AppComponent component, ComponentProvider presenterModule, AppActivityComponent dialogModule) {
        this.component = component;
        this.presenterModule = presenterModule;
        this.dialogModule = dialogModule;
    }
}
