/*
 * Builds the UploadProfileCardSettingsSecondPastFragment injector as a FragmentInjector from a
 * fixed constant plus the factory's appComponent and holder.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.FragmentInjector
import app.injection3.AppComponentWithHolderD as UploadProfileCardSettingsSecondPastFragmentSubcomponentFactory
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment

abstract class UploadProfileCardSettingsSecondPastFragmentInjector :
    AndroidInjector.Factory<UploadProfileCardSettingsSecondPastFragment> {
    final override fun create(fragment: UploadProfileCardSettingsSecondPastFragment): AndroidInjector<UploadProfileCardSettingsSecondPastFragment> {
        // Requires this factory to also be an
        // UploadProfileCardSettingsSecondPastFragmentSubcomponentFactory; otherwise the cast
        // throws ClassCastException.
        val factory = this as UploadProfileCardSettingsSecondPastFragmentSubcomponentFactory
        return FragmentInjector(1, factory.appComponent, factory.holder)
    }
}
