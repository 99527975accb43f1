/*
 * Builds the TaltaTiaFragment injector from the subclass's component and activityComponent plus a
 * new memberless TaltaTiaModuleMarker. The fragment itself is not passed on.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.TaltaTiaFragmentInjector
import injection.CareerHistoryFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment

abstract class TaltaTiaFragmentInjectorFactory : AndroidInjector.Factory<TaltaTiaFragment> {
    final override fun create(fragment: TaltaTiaFragment): AndroidInjector<TaltaTiaFragment> {
        val module = TaltaTiaModuleMarker()
        // The generated subclass carries the parent components.
        val factory = this as CareerHistoryFragmentInjectorFactoryImpl
        // The cast checks only the AndroidInjector type, not its type argument.
        return TaltaTiaFragmentInjector(factory.component, factory.activityComponent, module) as AndroidInjector<TaltaTiaFragment>
    }
}
