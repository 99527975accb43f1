/*
 * Casts the object to TakeMemoDraftPhotoFragment, so any other type throws ClassCastException. It
 * then gives the fragment an injector built by draftModule, and only after that sets the scan mode
 * and the memo repositories. Everything except the injector and the scan mode comes from the app
 * component.
 */
package memodraftphoto;

import app.card3.ScanMode;
import app.injection3.AppComponent;
import app.injection3.SequentialFenbeRaListInjector;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;
import providers.ModuleHelpers;

/**
 * Injects the memo photo fragment under the sequential scan list: the same drafts as under the
 * quick list (TakeMemoDraftPhotoFragmentInjector), with the sequential scan mode and the list
 * activity's injector.
 */
public final class MemoDraftPhotoMembersInjector implements AndroidInjector<Object> {
    /**
     * Source of the memo repositories and the memo draft store.
     */
    public final AppComponent component;

    /**
     * Builds the fragment's own AndroidInjector; buildInjector is called once per inject.
     */
    public final SequentialFenbeRaListInjector draftModule;

    public MemoDraftPhotoMembersInjector(AppComponent component, SequentialFenbeRaListInjector draftModule) {
        this.component = component;
        this.draftModule = draftModule;
    }

    @Override
    public void inject(Object obj) {
        TakeMemoDraftPhotoFragment fragment = (TakeMemoDraftPhotoFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, draftModule.buildInjector());
        // The scan mode is set here, not read from the component.
        fragment.cardScanType = ScanMode.SEQUENTIAL;
        fragment.exchangeDateRepository = AppComponent.exchangeDateRepository(component);
        fragment.labelIdsRepository = AppComponent.labelIdsRepository(component);
        fragment.textMemoRepository = AppComponent.textMemoRepository(component);
        fragment.imageMemoRepository = AppComponent.imageMemoRepository(component);
        app.card3.MemoDraftStore fenbeRaPreferences = component.fenbeRaPreferencesProvider.get();
        // The provided store goes through ModuleHelpers' check before it becomes infoRepository.
        ModuleHelpers.checkProvidesNotNull(fenbeRaPreferences);
        fragment.infoRepository = fenbeRaPreferences;
    }
}
