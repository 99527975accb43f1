/*
 * Factory whose every create call returns a new EvdeNoListSubcomponent built from the stored app
 * component; the instance argument is not used.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class EvdeNoListActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public EvdeNoListActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    return new EvdeNoListSubcomponent(appComponent);
  }
}
