/*
 * Builds the injector for a FenraBexRelatedEmployeesActivity. create wraps the activity in its
 * holder and pairs it with the appComponent of this factory. The factory is cast to
 * AppComponentHolder, not to an Impl class.
 */
package app.di.companydetail

import app.injection3.AppComponentHolder
import app.injection3.FenraBexRelatedEmployeesActivityInjector
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity

abstract class FenraBexRelatedEmployeesActivityInjectorFactory :
    AndroidInjector.Factory<FenraBexRelatedEmployeesActivity> {
    final override fun create(
        activity: FenraBexRelatedEmployeesActivity
    ): AndroidInjector<FenraBexRelatedEmployeesActivity> {
        val holder = FenraBexRelatedEmployeesActivityHolder(activity)
        // This cast throws ClassCastException if this factory is not an AppComponentHolder.
        val factory = this as AppComponentHolder
        return FenraBexRelatedEmployeesActivityInjector(factory.appComponent, holder)
    }
}
