/*
 * Builds the CompanyConnectionSettingSelectorFragment injector from two values held by the
 * concrete subclass, its component and its activityInjector. The fragment is not used. Both the
 * injector and subclass types are imported under aliases, so the cast and the constructor refer to
 * the aliased classes.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.GaloisFieldPoly as CompanyConnectionSettingSelectorFragmentInjector
import app.injection3.MemoSubcomponentProviderE1 as CompanyConnectionSettingSelectorFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorFragment

abstract class CompanyConnectionSettingSelectorFragmentInjectorFactory : AndroidInjector.Factory<CompanyConnectionSettingSelectorFragment> {
    final override fun create(fragment: CompanyConnectionSettingSelectorFragment): AndroidInjector<CompanyConnectionSettingSelectorFragment> {
        // The generated subclass carries the parent components.
        val factory = this as CompanyConnectionSettingSelectorFragmentInjectorFactoryImpl
        // No module is created here, so the injector depends only on the subclass's state and not
        // on the fragment instance.
        @Suppress("UNCHECKED_CAST")
        return CompanyConnectionSettingSelectorFragmentInjector(factory.component, factory.activityInjector) as AndroidInjector<CompanyConnectionSettingSelectorFragment>
    }
}
