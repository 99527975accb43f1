/*
 * Builds a new LabelCreateInjector for each LabelCreateActivity by combining a module that wraps
 * the activity with the app component.
 */
package label

import app.injection3.LabelCreateInjector
import app.injection3.LabelCreateInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.LabelCreateActivity

abstract class LabelCreateInjectorFactory : AndroidInjector.Factory<LabelCreateActivity> {

    /**
     * The cast throws ClassCastException unless this object is a LabelCreateInjectorFactoryImpl.
     */
    override fun create(activity: LabelCreateActivity): AndroidInjector<LabelCreateActivity> {
        val module = LabelCreateActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as LabelCreateInjectorFactoryImpl
        return LabelCreateInjector(factory.appComponent, module)
    }

}
