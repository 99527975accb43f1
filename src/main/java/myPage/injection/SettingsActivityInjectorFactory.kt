/*
 * Creates a SettingsScreenComponent from the appComponent of SettingsActivityInjectorFactoryImpl,
 * which the concrete factory must extend.
 */
package myPage.injection

import app.injection3.SettingsActivityInjectorFactoryImpl
import app.injection3.SettingsScreenComponent
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingsActivity

abstract class SettingsActivityInjectorFactory : AndroidInjector.Factory<SettingsActivity> {
    override fun create(activity: SettingsActivity): AndroidInjector<SettingsActivity> =
        (this as SettingsActivityInjectorFactoryImpl).appComponent
            .run { SettingsScreenComponent(this) }
}
