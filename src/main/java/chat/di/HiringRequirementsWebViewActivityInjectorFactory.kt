/*
 * Creates the HiringRequirementsWebViewActivity injector as a WorkerAndActivityInjector over the
 * subclass's appComponent and the constant 1. The activity itself is not passed on.
 */
package chat.di

import dagger.android.AndroidInjector
import injection.HiringRequirementsWebViewActivityInjectorFactoryImpl
import app.injection3.WorkerAndActivityInjector
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity

abstract class HiringRequirementsWebViewActivityInjectorFactory : AndroidInjector.Factory<HiringRequirementsWebViewActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: HiringRequirementsWebViewActivity): AndroidInjector<HiringRequirementsWebViewActivity> {
        // The generated subclass carries the parent components.
        val factory = this as HiringRequirementsWebViewActivityInjectorFactoryImpl
        // This requires this instance to be a
        // HiringRequirementsWebViewActivityInjectorFactoryImpl; otherwise the cast above throws
        // ClassCastException.
        return WorkerAndActivityInjector(factory.appComponent, 1) as AndroidInjector<HiringRequirementsWebViewActivity>
    }
}
