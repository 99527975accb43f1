/*
 * Builds the injector for an UpdatedCompanyListActivity. create wraps the activity in its holder
 * and takes the appComponent from this factory, which must be a ViewModelModuleBase.
 */
package app.di.companydetail

import app.injection3.UpdatedCompanyListInjector
import app.injection3.ViewModelModuleBase
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity

abstract class UpdatedCompanyListActivityInjectorFactory : AndroidInjector.Factory<UpdatedCompanyListActivity> {
    final override fun create(activity: UpdatedCompanyListActivity): AndroidInjector<UpdatedCompanyListActivity> {
        val holder = UpdatedCompanyListActivityHolder(activity)
        // This cast throws ClassCastException if this factory is not a ViewModelModuleBase.
        val factory = this as ViewModelModuleBase
        return UpdatedCompanyListInjector(factory.appComponent, holder)
    }
}
