/*
 * A single injector serves two targets, picked by the kind set at construction. An
 * EightGlideModule gets the Glide setup and an HTTP client, while a QuickScanFragment gets an
 * intent resolver. Each field is read from the app component's providers at injection time, not at
 * construction.
 */
package app.injection3;

import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment;
import net.dorviria.net.glide.EightGlideModule;

import dagger.android.AndroidInjector;

public final class EightGlideModuleInjector implements AndroidInjector<Object> {
    // 0 injects an EightGlideModule, any other value a QuickScanFragment
    public final int kind;
    public final AppComponent component;

    public EightGlideModuleInjector(AppComponent appComponent, int i) {
        this.kind = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Casting first lets overload resolution pick the private method; a target that doesn't
        // match the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                inject((EightGlideModule) obj);
                return;
            default:
                inject((QuickScanFragment) obj);
                return;
        }
    }

    private void inject(EightGlideModule eightGlideModule) {
        AppComponent.initGlide(this.component);
        eightGlideModule.provider = this.component.apiHttpClientProvider.get();
    }

    private void inject(QuickScanFragment quickScanFragment) {
        quickScanFragment.activityIntentResolver = this.component.activityIntentResolverProvider.get();
    }
}
