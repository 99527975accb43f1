/*
 * Builds the CompanyConnectionSettingFragment injector from the subclass's appComponent and a
 * module wrapping the fragment.
 */
package myPage.injection

import dagger.android.AndroidInjector
import injection.CompanyConnectionSettingFragmentInjectorFactoryImpl
import app.injection3.CompanyConnectionSettingInjector
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingFragment

abstract class CompanyConnectionSettingFragmentInjectorFactory : AndroidInjector.Factory<CompanyConnectionSettingFragment> {
    final override fun create(fragment: CompanyConnectionSettingFragment): AndroidInjector<CompanyConnectionSettingFragment> {
        // The module is created on each call, so the returned injector is bound to this fragment
        // instance only.
        val module = CompanyConnectionSettingFragmentModule(fragment)
        // The generated subclass carries the parent components.
        val factory = this as CompanyConnectionSettingFragmentInjectorFactoryImpl
        // Returned without a cast, so the injector type already matches.
        return CompanyConnectionSettingInjector(factory.appComponent, module)
    }
}
