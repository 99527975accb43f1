/*
 * Builds the injector for a HiringListActivity. create wraps the activity in a
 * HiringListActivityHolder and returns a HiringListInjector built from it and this factory's
 * appComponent.
 */
package app.di.companydetail

import app.injection.HiringListInjector
import app.injection3.HiringListActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity

abstract class HiringListActivityInjectorFactory : AndroidInjector.Factory<HiringListActivity> {
    final override fun create(activity: HiringListActivity): AndroidInjector<HiringListActivity> {
        val holder = HiringListActivityHolder(activity)
        // This cast throws ClassCastException unless this factory is a
        // HiringListActivityInjectorFactoryImpl.
        val factory = this as HiringListActivityInjectorFactoryImpl
        return HiringListInjector(factory.appComponent, holder)
    }
}
