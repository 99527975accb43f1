/*
 * Builds a new LabelDetailActivityInjector for each LabelDetailActivity by pairing a module that
 * wraps the activity with the app component.
 */
package label

import app.injection3.LabelDetailActivityInjector
import app.injection3.LabelDetailInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.LabelDetailActivity

abstract class LabelDetailInjectorFactory : AndroidInjector.Factory<LabelDetailActivity> {

    /**
     * The cast throws ClassCastException unless this object is a LabelDetailInjectorFactoryImpl.
     */
    override fun create(activity: LabelDetailActivity): AndroidInjector<LabelDetailActivity> {
        val module = LabelDetailActivityModule(activity)
        // The generated subclass holds the parent component.
        val factory = this as LabelDetailInjectorFactoryImpl
        return LabelDetailActivityInjector(factory.appComponent, module)
    }

}
