/*
 * Returns a SettingAboutEightSubcomponent built from the appComponent of ActivityModuleBase;
 * create throws ClassCastException if the concrete factory is not an ActivityModuleBase.
 */
package myPage.injection

import app.injection2.SettingAboutEightSubcomponent
import app.injection3.ActivityModuleBase
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity

abstract class SettingAboutEightActivityInjectorFactory : AndroidInjector.Factory<SettingAboutEightActivity> {
    override fun create(activity: SettingAboutEightActivity): AndroidInjector<SettingAboutEightActivity> {
        return (this as ActivityModuleBase).appComponent
            .run { SettingAboutEightSubcomponent(this) }
    }
}
