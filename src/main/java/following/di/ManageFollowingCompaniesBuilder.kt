/*
 * Creates the injector for ManageFollowingCompaniesActivity by wrapping the activity in a
 * CompaniesActivityModule.
 */
package following.di

import dagger.android.AndroidInjector
import app.injection3.ManageFollowingCompaniesActivityInjector
import injection.ManageFollowingCompaniesSubcomponentFactory
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity

abstract class ManageFollowingCompaniesBuilder : AndroidInjector.Factory<ManageFollowingCompaniesActivity> {
    override fun create(instance: ManageFollowingCompaniesActivity?): AndroidInjector<ManageFollowingCompaniesActivity> {
        val module = CompaniesActivityModule(instance!!)
        // The cast only succeeds when the concrete subclass also implements
        // ManageFollowingCompaniesSubcomponentFactory, which supplies the component; a null
        // activity fails earlier at the !!.
        return ManageFollowingCompaniesActivityInjector((this as ManageFollowingCompaniesSubcomponentFactory).component, module)
    }
}
