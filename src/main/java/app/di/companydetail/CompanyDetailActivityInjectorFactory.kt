/*
 * Builds the injector for a CompanyDetailActivity. create wraps the activity in a
 * CompanyDetailActivityHolder and returns a CompanyDetailSubcomponent built from it and this
 * factory's appComponent.
 */
package app.di.companydetail

import app.injection3.CompanyDetailActivityInjectorFactoryImpl
import app.injection3.CompanyDetailSubcomponent
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity

abstract class CompanyDetailActivityInjectorFactory : AndroidInjector.Factory<CompanyDetailActivity> {
    final override fun create(activity: CompanyDetailActivity): AndroidInjector<CompanyDetailActivity> {
        val holder = CompanyDetailActivityHolder(activity)
        // This cast throws ClassCastException unless this factory is a
        // CompanyDetailActivityInjectorFactoryImpl.
        val factory = this as CompanyDetailActivityInjectorFactoryImpl
        return CompanyDetailSubcomponent(factory.appComponent, holder)
    }
}
