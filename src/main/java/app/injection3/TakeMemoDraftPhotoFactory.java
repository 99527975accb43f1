/*
 * Builds a TakeMemoDraftPhotoFragmentInjector for each TakeMemoDraftPhotoFragment from the
 * AppComponent and TakeMemoDraftPhotoComponent fixed at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;

public final class TakeMemoDraftPhotoFactory extends uploadcard.injection.TakeMemoDraftPhotoFragmentInjector {
    public final AppComponent component;
    public final TakeMemoDraftPhotoComponent module;

    @Override
    public final AndroidInjector create(TakeMemoDraftPhotoFragment o) {
        // The fragment parameter is already typed, so no cast is needed, and it is not passed to
        // the injector.
        return new TakeMemoDraftPhotoFragmentInjector(this.component, this.module);
    }

    public TakeMemoDraftPhotoFactory(AppComponent component, TakeMemoDraftPhotoComponent module) {
        this.component = component;
        this.module = module;
    }

}
