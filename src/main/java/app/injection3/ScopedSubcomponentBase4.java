/*
 * Extends FriendCardDetailActivityInjectorFactory only to store the app component passed at
 * construction.
 */
package app.injection3;

import app.persondetail.injection.FriendCardDetailActivityInjectorFactory;

public final class ScopedSubcomponentBase4 extends FriendCardDetailActivityInjectorFactory {
  public final AppComponent appComponent;

  public ScopedSubcomponentBase4(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
