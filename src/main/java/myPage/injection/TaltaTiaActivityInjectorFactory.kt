/*
 * Builds an ActivityInjectorComponent for a TaltaTiaActivity from the subclass's component, a
 * module wrapping the activity and a new SearchModuleMarker.
 */
package myPage.injection

import dagger.android.AndroidInjector
import di.SearchModuleMarker
import app.injection3.ActivityInjectorComponent
import app.injection3.ComponentProviderB0 as CareerHistoryActivityInjectorFactoryImpl
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity

abstract class TaltaTiaActivityInjectorFactory : AndroidInjector.Factory<TaltaTiaActivity> {
    final override fun create(activity: TaltaTiaActivity): AndroidInjector<TaltaTiaActivity> {
        val module = TaltaTiaActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as CareerHistoryActivityInjectorFactoryImpl
        // Each call makes its own SearchModuleMarker, so no marker instance is shared across
        // injectors.
        val searchModule = SearchModuleMarker()
        return ActivityInjectorComponent(factory.component, module, searchModule)
    }
}
