/*
 * Builds the ScoutMessageFragment injector from the subclass's appComponent and a new module
 * wrapping the fragment.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.ScoutMessageFragmentInjector
import injection.ScoutMessageFragmentInjectorFactoryImpl
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment

abstract class ScoutMessageFragmentInjectorFactory : AndroidInjector.Factory<ScoutMessageFragment> {
    final override fun create(fragment: ScoutMessageFragment): AndroidInjector<ScoutMessageFragment> {
        val module = ScoutMessageFragmentModule(fragment)
        // The generated subclass carries the parent components.
        val factory = this as ScoutMessageFragmentInjectorFactoryImpl
        // No cast is needed, so ScoutMessageFragmentInjector already has this fragment's injector
        // type.
        return ScoutMessageFragmentInjector(factory.appComponent, module)
    }
}
