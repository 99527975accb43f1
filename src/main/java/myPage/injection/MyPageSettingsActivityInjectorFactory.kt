/*
 * Builds the MyPageSettingsActivity injector as a SettingsBinder over the subclass's component and
 * a module wrapping the activity.
 */
package myPage.injection

import app.binding.SettingsBinder
import dagger.android.AndroidInjector
import app.injection3.ComponentBinding7 as MyPageSettingsActivityInjectorFactoryImpl
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity

abstract class MyPageSettingsActivityInjectorFactory : AndroidInjector.Factory<MyPageSettingsActivity> {
    final override fun create(activity: MyPageSettingsActivity): AndroidInjector<MyPageSettingsActivity> {
        val module = MyPageSettingsActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as MyPageSettingsActivityInjectorFactoryImpl
        // The cast throws ClassCastException at run time if SettingsBinder is not an
        // AndroidInjector.
        return SettingsBinder(factory.component, module) as AndroidInjector<MyPageSettingsActivity>
    }
}
