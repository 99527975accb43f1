/*
 * Factory whose every create call returns a new MemoTypeSelectFragmentInjector2 built from the app
 * component and the FriendCardDetailInjector2 held as memoModule; the instance argument is not
 * used.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class MemoTypeSelectFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final FriendCardDetailInjector2 memoModule;

  public MemoTypeSelectFragmentSubcomponentFactory(
      AppComponent appComponent, FriendCardDetailInjector2 memoModule) {
    this.appComponent = appComponent;
    this.memoModule = memoModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    return new MemoTypeSelectFragmentInjector2(appComponent, memoModule);
  }
}
