package app.injection3;

import dagger.android.AndroidInjector;
import editcard.CardEditorHandlerSubcomponent;

public final class CardImageRotateActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public CardImageRotateActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Each call creates a new CardEditorHandlerSubcomponent and hands it only the app component.
    return new CardEditorHandlerSubcomponent(appComponent);
  }
}
