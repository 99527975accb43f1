package myPage.injection

import dagger.android.AndroidInjector
import injection.CompanyConnectionSettingSelectorFragmentInjector
import injection.CompanyConnectionSettingSelectorFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorFragment

abstract class CompanyConnectionSettingSelectorFragmentInjectorFactory : AndroidInjector.Factory<CompanyConnectionSettingSelectorFragment> {
    /**
     * appComponent and activityMembersInjector come from the subclass. The fragment is not wrapped
     * in a module, so nothing built here refers to it.
     */
    final override fun create(fragment: CompanyConnectionSettingSelectorFragment): AndroidInjector<CompanyConnectionSettingSelectorFragment> {
        // The generated subclass carries the parent components.
        val factory = this as CompanyConnectionSettingSelectorFragmentInjectorFactoryImpl
        return CompanyConnectionSettingSelectorFragmentInjector(factory.appComponent, factory.activityMembersInjector)
    }
}
