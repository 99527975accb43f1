/*
 * Factory whose every create call returns a new CsvDownloadFragmentInjector bound to the app
 * component with the fixed id 2, whatever instance is passed.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.cleanup.CsvDownloadFragmentInjector;

public final class CsvDownloadUrlFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public CsvDownloadUrlFragmentSubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    return new CsvDownloadFragmentInjector(appComponent, 2);
  }
}
