/*
 * Builds the injector for a RelatedPersonActivity. create wraps the activity in a
 * RelatedPersonActivityHolder and pairs it with this factory's appComponent inside a
 * RelatedPersonActivityInjector.
 */
package app.di.companydetail

import app.injection3.RelatedPersonActivityInjector
import app.injection3.RelatedPersonActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity

abstract class RelatedPersonActivityInjectorFactory : AndroidInjector.Factory<RelatedPersonActivity> {
    final override fun create(activity: RelatedPersonActivity): AndroidInjector<RelatedPersonActivity> {
        val holder = RelatedPersonActivityHolder(activity)
        // This cast throws ClassCastException unless this factory is a
        // RelatedPersonActivityInjectorFactoryImpl.
        val factory = this as RelatedPersonActivityInjectorFactoryImpl
        return RelatedPersonActivityInjector(factory.appComponent, holder)
    }
}
