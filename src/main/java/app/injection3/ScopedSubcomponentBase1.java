/*
 * Extends ContactsFragmentInjector only to keep the app component and the activity-level parent
 * component passed at construction; it adds no methods.
 */
package app.injection3;

import injection.binders.ContactsFragmentInjector;

public final class ScopedSubcomponentBase1 extends ContactsFragmentInjector {
  public final AppComponent appComponent;

  public final AppActivityComponent parentModule;

  public ScopedSubcomponentBase1(
      AppComponent appComponent,
      ComponentProvider retainedComponent,
      AppActivityComponent parentModule) {
    this.appComponent = appComponent;
    this.parentModule = parentModule;
  }
}
