package app.injection3;

import uploadcard.injection.SequentialFenbeRaListActivityInjector;

/**
 * Carries the app component for SequentialFenbeRaListActivityInjector and adds nothing else.
 */
public final class ServiceModuleBase extends SequentialFenbeRaListActivityInjector {
  public final AppComponent appComponent;

  public ServiceModuleBase(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
