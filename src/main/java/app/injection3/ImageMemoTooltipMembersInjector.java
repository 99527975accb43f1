/*
 * Injects an ImageMemoTooltipDialogFragment within TakeMemoDraftPhotoComponent, which supplies the
 * AndroidInjector. binder wraps a DeleteDialogActions value in a FenbeRaDeleteHandler. That value
 * comes from ModuleValueProvider, which returns the fragment held by ImageMemoTooltipDialogModule,
 * passed through ScopedProviders.asScoped.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.ImageMemoTooltipDialogFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDeleteHandler;
import uploadcard.injection.ImageMemoTooltipDialogModule;

public final class ImageMemoTooltipMembersInjector implements AndroidInjector {
    public final TakeMemoDraftPhotoComponent parentComponent;
    public final ImageMemoTooltipDialogModule moduleHolder;
    public final providers.ScopedProvider<FenbeRaDeleteHandler.DeleteDialogActions> binderProvider;

    @Override
    public final void inject(Object o) {
        ImageMemoTooltipDialogFragment instance = (ImageMemoTooltipDialogFragment) o;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, parentComponent.createActivityInjector());
        // Each inject builds a new FenbeRaDeleteHandler around the value from binderProvider.
        instance.binder = new FenbeRaDeleteHandler(this.binderProvider.get());
    }

    /**
     * Reads owner.moduleHolder.getFragment() when get() runs, not at construction, so it sees
     * whatever fragment the module holds at inject time.
     */
    public static final class ModuleValueProvider<T> implements providers.ScopedProvider<T> {
        public final ImageMemoTooltipMembersInjector owner;

        public ModuleValueProvider(ImageMemoTooltipMembersInjector owner) {
            this.owner = owner;
        }

        @Override
        public final T get() {
            // The (T) cast does no runtime check; a fragment that is not DeleteDialogActions fails
            // with ClassCastException at the binderProvider.get() call in inject.
            return (T) owner.moduleHolder.getFragment();
        }
    }

    public ImageMemoTooltipMembersInjector(AppComponent component, TakeMemoDraftPhotoComponent parentComponent, ImageMemoTooltipDialogModule moduleHolder) {
        this.parentComponent = parentComponent;
        // moduleHolder is set before this is handed to ModuleValueProvider, which reads it back.
        this.moduleHolder = moduleHolder;
        this.binderProvider = providers.ScopedProviders.asScoped(new ImageMemoTooltipMembersInjector.ModuleValueProvider(this));
    }

}
