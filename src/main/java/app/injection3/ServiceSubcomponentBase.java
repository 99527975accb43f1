/*
 * Extends PostDetailActivityInjectorFactory only to keep the app component passed to its
 * constructor.
 */
package app.injection3;

import postDetail.injection.PostDetailActivityInjectorFactory;

public final class ServiceSubcomponentBase extends PostDetailActivityInjectorFactory {
  public final AppComponent appComponent;

  public ServiceSubcomponentBase(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
