package app.injection3;

import dagger.android.AndroidInjector;

public final class DirectSettingActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public DirectSettingActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Every call passes the fixed id 0 to DirectSettingAndWorkerInjector, whatever instance is
    // given.
    return new DirectSettingAndWorkerInjector(appComponent, 0);
  }
}
