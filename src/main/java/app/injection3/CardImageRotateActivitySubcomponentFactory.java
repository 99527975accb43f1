package app.injection3;

import dagger.android.AndroidInjector;
import ui.editcard.di.CardEditorHandler;

public final class CardImageRotateActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public CardImageRotateActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Each call creates a new CardEditorHandler and hands it only the app component.
    return new CardEditorHandler(appComponent);
  }
}
