package app.injection3;

import uploadcard.injection.QuickFenbeRaListActivityInjector;

/**
 * Holds only the app component for QuickFenbeRaListActivityInjector and adds no behaviour.
 */
public final class FragmentModuleBase extends QuickFenbeRaListActivityInjector {
  public final AppComponent appComponent;

  public FragmentModuleBase(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
