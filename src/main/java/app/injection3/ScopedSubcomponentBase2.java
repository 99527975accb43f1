/*
 * Extends DBReConstructingActivityInjector only to hold the app component it is built with.
 */
package app.injection3;

import injection.binders.DBReConstructingActivityInjector;

public final class ScopedSubcomponentBase2 extends DBReConstructingActivityInjector {
  public final AppComponent appComponent;

  public ScopedSubcomponentBase2(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
