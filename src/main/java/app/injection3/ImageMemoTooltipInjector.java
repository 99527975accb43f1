/*
 * Injects an ImageMemoTooltipDialogFragment: its Dagger Android injector comes from the
 * subcomponent parameters' buildInjector, and its binder is a FenbeRaDeleteHandler wrapped around
 * the fragment that the tooltip module holds, obtained through a scoped provider.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.ImageMemoTooltipDialogFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDeleteHandler;
import providers.ScopedProvider;
import providers.DoubleCheck;
import uploadcard.injection.ImageMemoTooltipDialogModule;

public final class ImageMemoTooltipInjector implements AndroidInjector {
    /**
     * The initializer hands this to BinderProvider before the constructor has set tooltipModule;
     * that works because tooltipModule is only read when get is called from inject, after
     * construction.
     */
    public final ScopedProvider<FenbeRaDeleteHandler.DeleteDialogActions> binderProvider = DoubleCheck.asScoped(new BinderProvider<>(this));
    public final SequentialFenbeRaListInjector subcomponentParams;
    public final ImageMemoTooltipDialogModule tooltipModule;

    public static final class BinderProvider<T> implements ScopedProvider<T> {
        public final ImageMemoTooltipInjector injector;

        public BinderProvider(ImageMemoTooltipInjector injector) {
            this.injector = injector;
        }

        @Override
        public final T get() {
            // Returns the module's fragment through an unchecked cast to T; since the field is
            // typed as DeleteDialogActions, the checked cast happens at the get call in inject,
            // which throws ClassCastException if the fragment does not implement that interface.
            return (T) this.injector.tooltipModule.getFragment();
        }
    }

    public ImageMemoTooltipInjector(AppComponent appComponent, SequentialFenbeRaListInjector subcomponentParams, ImageMemoTooltipDialogModule tooltipModule) {
        this.subcomponentParams = subcomponentParams;
        this.tooltipModule = tooltipModule;
    }

    @Override
    public final void inject(Object obj) {
        ImageMemoTooltipDialogFragment imageMemoTooltipDialogFragment = (ImageMemoTooltipDialogFragment) obj;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(imageMemoTooltipDialogFragment, this.subcomponentParams.buildInjector());
        imageMemoTooltipDialogFragment.binder = new FenbeRaDeleteHandler(this.binderProvider.get());
    }
}
