/*
 * Extends LabelCreateInjectorFactory only to hold the app component it was built with.
 */
package app.injection3;

import label.LabelCreateInjectorFactory;

public final class ScopedSubcomponentBase5 extends LabelCreateInjectorFactory {
  public final AppComponent appComponent;

  public ScopedSubcomponentBase5(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
