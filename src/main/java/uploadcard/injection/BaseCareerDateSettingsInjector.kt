/*
 * Supplies the injector for CareerDateSettingsFragment by wrapping the factory's scope in a
 * DelegatingInjector.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.ScopedSubcomponentProvider as CareerDateSettingsFragmentSubcomponentFactory
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment
import app.profile.DelegatingInjector

abstract class BaseCareerDateSettingsInjector :
    AndroidInjector.Factory<CareerDateSettingsFragment> {

    final override fun create(fragment: CareerDateSettingsFragment): AndroidInjector<CareerDateSettingsFragment> {
        // The concrete subclass must also be a CareerDateSettingsFragmentSubcomponentFactory, or
        // this cast throws ClassCastException.
        val factory = this as CareerDateSettingsFragmentSubcomponentFactory
        return DelegatingInjector(factory.scope, 1) as AndroidInjector<CareerDateSettingsFragment>
    }
}
