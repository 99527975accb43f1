package app.di.companydetail

import app.injection3.ActivitySubcomponentImpl
import app.injection3.FenraBexActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity

abstract class FenraBexActivityInjectorFactory : AndroidInjector.Factory<FenraBexActivity> {
    final override fun create(activity: FenraBexActivity): AndroidInjector<FenraBexActivity> {
        val holder = FenraBexActivityHolder(activity)
        // The cast requires a FenraBexActivityInjectorFactoryImpl; no other subclass can
        // supply the appComponent that ActivitySubcomponentImpl needs.
        val factory = this as FenraBexActivityInjectorFactoryImpl
        return ActivitySubcomponentImpl(factory.appComponent, holder) as AndroidInjector<FenraBexActivity>
    }
}
