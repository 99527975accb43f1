/*
 * Creates the UploadProfileCardSettingsSecondCurrentFragment injector from the factory's
 * appComponent and holder, via UploadProfileCardSettingsSecondCurrentComponent.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.AppComponentWithHolderFactory
import app.injection3.UploadProfileCardSettingsSecondCurrentFragmentInjector as UploadProfileCardSettingsSecondCurrentComponent
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment

abstract class UploadProfileCardSettingsSecondCurrentFragmentInjector :
    AndroidInjector.Factory<UploadProfileCardSettingsSecondCurrentFragment> {
    final override fun create(fragment: UploadProfileCardSettingsSecondCurrentFragment): AndroidInjector<UploadProfileCardSettingsSecondCurrentFragment> {
        // This factory must also be an AppComponentWithHolderFactory, supplying both constructor
        // arguments; otherwise the cast throws.
        val factory = this as AppComponentWithHolderFactory
        // The suppression covers the generic cast, which checks only that the result is an
        // AndroidInjector.
        @Suppress("UNCHECKED_CAST")
        return UploadProfileCardSettingsSecondCurrentComponent(
            factory.appComponent,
            factory.holder,
        ) as AndroidInjector<UploadProfileCardSettingsSecondCurrentFragment>
    }
}
