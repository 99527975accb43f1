/*
 * Fills a TakeMemoDraftPhotoFragment. The scan type comes from QuickFenbeRaComponent. The exchange
 * date, label, text memo and image memo repositories come from the app component, and the fenbeRa
 * preferences serve as its info repository.
 */
package app.injection3

import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment
import providers.ModuleHelpers

class TakeMemoDraftPhotoFragmentInjector (val component: AppComponent, val fragmentComponent: QuickFenbeRaComponent) :
    AndroidInjector<Any> {
    override fun inject(obj: Any) {
        val fragment = obj as TakeMemoDraftPhotoFragment
        val fragmentComponent = this.fragmentComponent
        // The fragment's injector comes from the QuickFenbeRaComponent, not from the app
        // component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentComponent.createActivityInjector())
        // The scan type is whatever quickCardSourceProvider supplies for this component, not a
        // value read from the fragment.
        fragment.cardScanType = fragmentComponent.quickCardSourceProvider.get()
        val component = component
        fragment.exchangeDateRepository = AppComponent.exchangeDateRepository(component)
        fragment.labelIdsRepository = AppComponent.labelIdsRepository(component)
        fragment.textMemoRepository = AppComponent.textMemoRepository(component)
        fragment.imageMemoRepository = AppComponent.imageMemoRepository(component)
        val fenbeRaPreferences = component.fenbeRaPreferencesProvider.get()
        ModuleHelpers.checkProvidesNotNull(fenbeRaPreferences)
        // The preferences object is assigned as infoRepository without any conversion.
        fragment.infoRepository = fenbeRaPreferences
    }
}
