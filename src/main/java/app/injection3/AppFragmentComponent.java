package app.injection3;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment;
import quickscan.QuickScanInjector;

/**
 * Hilt's fragment component: one per @AndroidEntryPoint fragment instance. It hands out the
 * fragment's view model factory; the fragments' own injections are added as they come into the
 * build.
 */
public final class AppFragmentComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, QuickScanInjector, app.dalvalor.DalvaLorCallback, manualcapture.ManualCaptureInjector {
    public final AppComponent component;
    public final ComponentProvider retainedComponent;
    public final AppActivityComponent activityComponent;
    public final Fragment fragment;

    public AppFragmentComponent(AppComponent component, ComponentProvider retainedComponent, AppActivityComponent activityComponent, Fragment fragment) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    /** The quick scan screen's one field, filled as the scan fragments' subcomponent fills it. */
    @Override
    public final void injectQuickScanFragment(QuickScanFragment instance) {
        instance.activityIntentResolver = this.component.activityIntentResolverProvider.get();
    }

    /** The sequential scan screen (Hilt_DalvaLorFragment casts its fragment component to DalvaLorCallback). */
    @Override
    public final void onScanned(net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorFragment instance) {
        instance.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        instance.uploadConfigFactory = new app.capture.CaptureSettings(this.component.uploadConfigProvider.get());
        instance.actionLogger = AppComponent.createActionLogger(this.component);
        instance.airshipUtil = this.component.airshipUtilProvider.get();
    }
}
