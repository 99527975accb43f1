/*
 * Extends EditingOtherSkillTagListActivityInjectorFactory and just keeps the app component given
 * to its constructor.
 */
package app.injection3;

import app.persondetail.injection.EditingOtherSkillTagListActivityInjectorFactory;

public final class ScopedSubcomponentBase3 extends EditingOtherSkillTagListActivityInjectorFactory {
  public final AppComponent appComponent;

  public ScopedSubcomponentBase3(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
