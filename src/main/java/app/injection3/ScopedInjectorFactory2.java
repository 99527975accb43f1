/*
 * Factory that turns each MemoDetailFragmentModule passed to createInjector into a new
 * MemoDetailInjector, combining it with the stored app component and the
 * SharedFriendCardDetailComponent parent; the passed module is handed through unchanged.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.persondetail.injection.MemoDetailFragmentInjectorFactory;
import app.persondetail.injection.MemoDetailFragmentModule;

public final class ScopedInjectorFactory2 extends MemoDetailFragmentInjectorFactory {
  public final AppComponent appComponent;

  public final SharedFriendCardDetailComponent parentModule;

  public ScopedInjectorFactory2(
      AppComponent appComponent, SharedFriendCardDetailComponent parentModule) {
    this.appComponent = appComponent;
    this.parentModule = parentModule;
  }

  @Override
  public final AndroidInjector createInjector(MemoDetailFragmentModule instance) {
    return new MemoDetailInjector(appComponent, parentModule, instance);
  }
}
