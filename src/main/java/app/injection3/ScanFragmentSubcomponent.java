package app.injection3;

import app.capture.CaptureSettings;
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment;
import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorFragment;

/**
 * Hilt's fragment component, one per @AndroidEntryPoint fragment (FragmentCBuilder builds it):
 * injects the quick and sequential scan fragments from app providers, and takes the view model
 * factory from the activity-level scanModule.
 */
public final class ScanFragmentSubcomponent extends AbstractSubcomponentBase {
  public final AppComponent appComponent;

  public final AppActivityComponent scanModule;

  public ScanFragmentSubcomponent(
      AppComponent appComponent, AppActivityComponent scanModule) {
    this.appComponent = appComponent;
    this.scanModule = scanModule;
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return scanModule.getHiltInternalFactoryFactory();
  }

  @Override
  public final void injectQuickScanFragment(QuickScanFragment instance) {
    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
  }

  @Override
  public final void onScanned(DalvaLorFragment instance) {
    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
    // Each injection takes fresh values from the providers and wraps the current upload config in
    // a new CaptureSettings.
    instance.uploadConfigFactory = new CaptureSettings(appComponent.uploadConfigProvider.get());
    instance.actionLogger = AppComponent.createActionLogger(appComponent);
    instance.airshipUtil = appComponent.airshipUtilProvider.get();
  }
}
