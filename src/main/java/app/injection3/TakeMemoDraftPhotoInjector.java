/*
 * Subclass of TakeMemoDraftPhotoFragmentInjector whose typed create ignores the fragment and
 * returns a new MemoDraftPhotoMembersInjector from the app component and the
 * SequentialFenbeRaListInjector held here, so each fragment gets a fresh injector sharing those
 * two.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import memodraftphoto.MemoDraftPhotoMembersInjector;
import uploadcard.injection.TakeMemoDraftPhotoFragmentInjector;

public final class TakeMemoDraftPhotoInjector extends TakeMemoDraftPhotoFragmentInjector {
    public final AppComponent component;
    public final SequentialFenbeRaListInjector draftModule;

    public TakeMemoDraftPhotoInjector(AppComponent component, SequentialFenbeRaListInjector draftModule) {
        this.component = component;
        this.draftModule = draftModule;
    }

    @Override
    public final AndroidInjector create(net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment obj) {
        return new MemoDraftPhotoMembersInjector(this.component, this.draftModule);
    }
}
