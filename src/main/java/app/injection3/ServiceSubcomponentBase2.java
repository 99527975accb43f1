/*
 * Extends PostLikedPersonListActivityInjectorFactory and only stores the app component given at
 * construction.
 */
package app.injection3;

import postDetail.injection.PostLikedPersonListActivityInjectorFactory;

public final class ServiceSubcomponentBase2 extends PostLikedPersonListActivityInjectorFactory {
  public final AppComponent appComponent;

  public ServiceSubcomponentBase2(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
