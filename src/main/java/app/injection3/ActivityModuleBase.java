/*
 * Extends SettingAboutEightActivityInjectorFactory only to keep the app component passed at
 * construction.
 */
package app.injection3;

import myPage.injection.SettingAboutEightActivityInjectorFactory;

public final class ActivityModuleBase extends SettingAboutEightActivityInjectorFactory {
  public final AppComponent appComponent;

  public ActivityModuleBase(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
