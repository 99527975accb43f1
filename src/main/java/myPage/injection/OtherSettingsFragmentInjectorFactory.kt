/*
 * Builds the OtherSettingsFragment injector from the subclass's appComponent and store, and does
 * not use the fragment argument. The subclass type is imported under an alias.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.OtherSettingsFragmentInjector
import app.injection3.AppComponentWithStoreFactory as OtherSettingsFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment

abstract class OtherSettingsFragmentInjectorFactory : AndroidInjector.Factory<OtherSettingsFragment> {
    /**
     * The cast requires this instance to be the aliased subclass type; any other instance throws
     * ClassCastException.
     */
    final override fun create(fragmentOther: OtherSettingsFragment): AndroidInjector<OtherSettingsFragment> {
        // The generated subclass carries the parent components.
        val factory = this as OtherSettingsFragmentInjectorFactoryImpl
        return OtherSettingsFragmentInjector(factory.appComponent, factory.store)
    }
}
