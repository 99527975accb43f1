package app.injection3;

import search.ui.injection.SearchPersonInitialFragmentInjector;

/**
 * Holds the app and search activity components for SearchPersonInitialFragmentInjector and adds no
 * behaviour.
 */
public final class ContactsModuleBase extends SearchPersonInitialFragmentInjector {
  public final AppComponent appComponent;

  public final SearchActivityComponent contactsModule;

  public ContactsModuleBase(
      AppComponent appComponent,
      SearchActivityComponent contactsModule) {
    this.appComponent = appComponent;
    this.contactsModule = contactsModule;
  }
}
