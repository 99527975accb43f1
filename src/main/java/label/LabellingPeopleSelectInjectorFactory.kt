/*
 * Builds a new injector for each LabellingPeopleSelectActivity from a module that wraps the
 * activity and the app component.
 */
package label

import app.injection3.LabellingPeopleSelectActivityInjector
import app.injection3.LabellingPeopleSelectInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity

abstract class LabellingPeopleSelectInjectorFactory : AndroidInjector.Factory<LabellingPeopleSelectActivity> {

    /**
     * The cast throws ClassCastException unless this object is a
     * LabellingPeopleSelectInjectorFactoryImpl.
     */
    override fun create(activity: LabellingPeopleSelectActivity): AndroidInjector<LabellingPeopleSelectActivity> {
        val module = LabellingPeopleSelectActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as LabellingPeopleSelectInjectorFactoryImpl
        // Only the raw AndroidInjector type is checked at runtime, because the type argument is
        // erased.
        return LabellingPeopleSelectActivityInjector(factory.appComponent, module) as AndroidInjector<LabellingPeopleSelectActivity>
    }

}
