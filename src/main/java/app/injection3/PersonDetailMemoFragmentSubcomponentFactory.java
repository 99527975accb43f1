/*
 * Factory that, for each fragment passed to create, returns a new
 * PersonDetailMemoFragmentSubcomponent. Each subcomponent gets a fresh PersonDetailMemosModule,
 * while the app component and memoModule are shared by all of them.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.persondetail.injection.PersonDetailMemoFragmentInjectorFactory;
import app.persondetail.injection.PersonDetailMemosModule;

public final class PersonDetailMemoFragmentSubcomponentFactory extends PersonDetailMemoFragmentInjectorFactory {
  public final AppComponent appComponent;

  public final ProfileCardDetailComponent memoModule;

  public PersonDetailMemoFragmentSubcomponentFactory(
      AppComponent appComponent, ProfileCardDetailComponent memoModule) {
    this.appComponent = appComponent;
    this.memoModule = memoModule;
  }

  @Override
  public final AndroidInjector create(net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment instance) {
    return new PersonDetailMemoFragmentSubcomponent(
        appComponent, memoModule, new PersonDetailMemosModule());
  }
}
