/*
 * Keeps the app component and the activity component passed at construction as final fields for
 * the SharedContactsFragmentInjector base type.
 */
package app.injection3;

import injection.binders.SharedContactsFragmentInjector;

public final class ExchangeSubcomponentImpl extends SharedContactsFragmentInjector {
    public final AppComponent component;
    public final AppActivityComponent memberModule;

    public ExchangeSubcomponentImpl(AppComponent appComponent, ComponentProvider componentProvider, AppActivityComponent appActivityComponent) {
        this.component = appComponent;
        this.memberModule = appActivityComponent;
    }
}
