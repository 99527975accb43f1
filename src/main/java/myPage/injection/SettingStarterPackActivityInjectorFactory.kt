/*
 * Provides the SettingStarterPackActivity injector by passing the appComponent of the factory,
 * cast to SettingStarterPackActivityInjectorFactoryImpl, together with the constant 1, to
 * SettingStarterPackInjector.
 */
package myPage.injection

import app.injection3.AppComponentHolderF as SettingStarterPackActivityInjectorFactoryImpl
import app.injection3.ComponentInjector as SettingStarterPackInjector
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity

abstract class SettingStarterPackActivityInjectorFactory : AndroidInjector.Factory<SettingStarterPackActivity> {
    /**
     * Both casts throw ClassCastException if the factory or the built injector has the wrong raw
     * type.
     */
    override fun create(activity: SettingStarterPackActivity): AndroidInjector<SettingStarterPackActivity> =
        (this as SettingStarterPackActivityInjectorFactoryImpl).appComponent
            .run { SettingStarterPackInjector(this, 1) as AndroidInjector<SettingStarterPackActivity> }
}
