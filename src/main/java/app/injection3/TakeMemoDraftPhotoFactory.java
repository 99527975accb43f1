package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;
import uploadcard.TakeMemoDraftPhotoFragmentInjectorFactory;

/**
 * Creates the TakeMemoDraftPhotoFragment injector inside TakeMemoDraftPhotoComponent. The fragment
 * is only type-checked, never passed along.
 */
public final class TakeMemoDraftPhotoFactory extends TakeMemoDraftPhotoFragmentInjectorFactory {
    public final AppComponent component;
    public final TakeMemoDraftPhotoComponent module;

    @Override
    public final AndroidInjector<?> create(Object o) {
        TakeMemoDraftPhotoFragment fragment = (TakeMemoDraftPhotoFragment) o;
        return new TakeMemoDraftPhotoFragmentInjector(this.component, this.module);
    }

    public TakeMemoDraftPhotoFactory(AppComponent component, TakeMemoDraftPhotoComponent module) {
        this.component = component;
        this.module = module;
    }

}
