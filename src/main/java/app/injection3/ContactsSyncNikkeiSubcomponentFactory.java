/*
 * Factory whose every create call returns a new ContactsSyncAndNikkeiSubcomponent, with its id
 * chosen from the subcomponentId fixed at construction; the instance argument is not used.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class ContactsSyncNikkeiSubcomponentFactory implements AndroidInjector.Factory {
  public final int subcomponentId;

  public final AppComponent appComponent;

  public ContactsSyncNikkeiSubcomponentFactory(AppComponent appComponent, int subcomponentId) {
    this.subcomponentId = subcomponentId;
    this.appComponent = appComponent;
  }

  // 0 serves ContactsSyncDisabledFragment, any other id NikkeiWebViewActivity.
  @Override
  public final AndroidInjector create(Object instance) {
    // Any id other than 0 collapses to 1, so ids 1 and 7 both yield subcomponent id 1.
    switch (subcomponentId) {
      case 0:
        return new ContactsSyncAndNikkeiSubcomponent(appComponent, 0);
      default:
        return new ContactsSyncAndNikkeiSubcomponent(appComponent, 1);
    }
  }
}
