/*
 * Creates the UploadProfileCardSettingsFirstFragment injector from the factory's component and
 * scope, passed to UploadProfileCardSettingsFirstComponent.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.UploadProfileCardSettingsFirstFragmentInjector as UploadProfileCardSettingsFirstComponent
import app.injection3.ComponentProviderDe as UploadProfileCardSettingsFirstFragmentSubcomponentFactory
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment

abstract class UploadProfileCardSettingsFirstFragmentInjector : AndroidInjector.Factory<UploadProfileCardSettingsFirstFragment> {
    final override fun create(fragment: UploadProfileCardSettingsFirstFragment): AndroidInjector<UploadProfileCardSettingsFirstFragment> {
        // Requires this factory to also be an
        // UploadProfileCardSettingsFirstFragmentSubcomponentFactory; otherwise the cast throws
        // ClassCastException.
        val factory = this as UploadProfileCardSettingsFirstFragmentSubcomponentFactory
        // The returned object is cast to AndroidInjector; if it does not implement that interface
        // the cast throws.
        return UploadProfileCardSettingsFirstComponent(
            factory.component,
            factory.scope,
        ) as AndroidInjector<UploadProfileCardSettingsFirstFragment>
    }
}
