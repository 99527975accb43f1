/*
 * Extends NewsSubcomponentFactory only to keep the app component and the
 * DispatchingInjectorBindings held as personalInfoModule; it defines no methods.
 */
package app.injection3;

import app.news.inject.NewsSubcomponentFactory;

public final class PersonalInfoSubcomponentBase extends NewsSubcomponentFactory {
  public final AppComponent appComponent;

  public final DispatchingInjectorBindings personalInfoModule;

  public PersonalInfoSubcomponentBase(
      AppComponent appComponent,
      DispatchingInjectorBindings personalInfoModule) {
    this.appComponent = appComponent;
    this.personalInfoModule = personalInfoModule;
  }
}
