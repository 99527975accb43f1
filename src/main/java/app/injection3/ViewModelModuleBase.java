/*
 * Extends UpdatedCompanyListActivityInjectorFactory only to store the app component passed at
 * construction.
 */
package app.injection3;

import app.di.companydetail.UpdatedCompanyListActivityInjectorFactory;

public final class ViewModelModuleBase extends UpdatedCompanyListActivityInjectorFactory {
  public final AppComponent appComponent;

  public ViewModelModuleBase(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
