/*
 * Builds a new LabelEditInjector for each LabelEditActivity from a module that wraps the activity
 * and the app component.
 */
package label

import app.injection3.LabelEditInjectorFactoryImpl
import app.ui.label.LabelEditInjector
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.LabelEditActivity

abstract class LabelEditInjectorFactory : AndroidInjector.Factory<LabelEditActivity> {

    /**
     * The cast throws ClassCastException unless this object is a LabelEditInjectorFactoryImpl.
     */
    override fun create(activity: LabelEditActivity): AndroidInjector<LabelEditActivity> {
        val module = LabelEditActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as LabelEditInjectorFactoryImpl
        return LabelEditInjector(factory.appComponent, module)
    }

}
