/*
 * Factory that, for each TakeMemoPhotoFragment passed to create, returns a new
 * TakeMemoPhotoInjector built from the app component and the ProfileCardDetailComponent held as
 * memoModule; the fragment argument itself is not used.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.company.subscriptions.TakeMemoPhotoInjector;
import app.persondetail.injection.TakeMemoPhotoFragmentInjectorFactory;

public final class TakeMemoPhotoFragmentSubcomponentFactory extends TakeMemoPhotoFragmentInjectorFactory {
  public final AppComponent appComponent;

  public final ProfileCardDetailComponent memoModule;

  public TakeMemoPhotoFragmentSubcomponentFactory(
      AppComponent appComponent, ProfileCardDetailComponent memoModule) {
    this.appComponent = appComponent;
    this.memoModule = memoModule;
  }

  @Override
  public final AndroidInjector create(net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment instance) {
    return new TakeMemoPhotoInjector(appComponent, memoModule);
  }
}
