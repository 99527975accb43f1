package app.injection3;

import dagger.android.AndroidInjector;

public final class CardUpdateRemindActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public CardUpdateRemindActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Every call passes the fixed id 0 to CardUpdateRemindInjector, whatever instance is
    // given.
    return new CardUpdateRemindInjector(appComponent, 0);
  }
}
