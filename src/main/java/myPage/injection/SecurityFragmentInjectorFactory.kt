/*
 * Creates the SecurityFragment injector by passing the appComponent of the factory, cast to
 * SecurityFragmentInjectorFactoryImpl, to SecurityFragmentInjector.
 */
package myPage.injection

import app.injection3.SecurityFragmentInjectorFactoryImpl
import app.injection3.SecurityFragmentInjector as SecurityFragmentSubcomponent
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SecurityFragment

abstract class SecurityFragmentInjectorFactory : AndroidInjector.Factory<SecurityFragment> {
    override fun create(fragment: SecurityFragment): AndroidInjector<SecurityFragment> {
        // Despite its name, this variable holds the factory itself; the component is read from its
        // appComponent property.
        val appComponent = this as SecurityFragmentInjectorFactoryImpl
        return SecurityFragmentSubcomponent(appComponent.appComponent)
    }
}
