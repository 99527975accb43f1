/*
 * Factory whose every create call returns a new EightGlideModuleSubcomponent bound to the app
 * component with the fixed id 1, whatever instance is passed.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class QuickScanFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public QuickScanFragmentSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    return new EightGlideModuleSubcomponent(appComponent, 1);
  }
}
