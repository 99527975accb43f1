/*
 * Supplies the MailSettingsFragment injector by casting the factory to
 * MailSettingsFragmentInjectorFactoryImpl and building MailSettingsFragmentInjector from its
 * component.
 */
package myPage.injection

import app.chat.wiring.MailSettingsInjector as MailSettingsFragmentInjector
import app.injection3.ComponentProviderA7 as MailSettingsFragmentInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment

abstract class MailSettingsFragmentInjectorFactory : AndroidInjector.Factory<MailSettingsFragment> {
    override fun create(fragment: MailSettingsFragment): AndroidInjector<MailSettingsFragment> {
        // Inside run, this is the component rather than the factory, so the component is what
        // reaches the injector.
        return (this as MailSettingsFragmentInjectorFactoryImpl).component
            .run { MailSettingsFragmentInjector(this) }
    }

}
