/*
 * Builds the injector for a ColleaguesActivity. create wraps the activity in a
 * ColleaguesActivityHolder and pairs it with the appComponent read from this factory, which must
 * be a ColleaguesActivityInjectorFactoryImpl.
 */
package app.di.companydetail

import app.injection3.ColleaguesActivityInjector
import app.injection3.ColleaguesActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.ColleaguesActivity

abstract class ColleaguesActivityInjectorFactory : AndroidInjector.Factory<ColleaguesActivity> {
    final override fun create(activity: ColleaguesActivity): AndroidInjector<ColleaguesActivity> {
        val holder = ColleaguesActivityHolder(activity)
        // Any other subclass makes this cast throw ClassCastException, because appComponent is
        // read through the Impl type.
        val factory = this as ColleaguesActivityInjectorFactoryImpl
        return ColleaguesActivityInjector(factory.appComponent, holder)
    }
}
