/*
 * Extends SearchPersonInitialFragmentInjector only to hold the app component and the
 * activity-level injector it is built with; it adds no methods.
 */
package app.injection3;

import search.ui.injection.SearchPersonInitialFragmentInjector;

public final class ContactsModuleBase extends SearchPersonInitialFragmentInjector {
  public final AppComponent appComponent;

  public final AppActivityInjector contactsModule;

  public ContactsModuleBase(
      AppComponent appComponent,
      AppActivityInjector contactsModule) {
    this.appComponent = appComponent;
    this.contactsModule = contactsModule;
  }
}
