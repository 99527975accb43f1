package app.injection3;

import dagger.android.AndroidInjector;

public final class UpdateApplicationActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public UpdateApplicationActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Each call creates a new UpdateApplicationInjector bound to the same app component.
    return new UpdateApplicationInjector(appComponent);
  }
}
