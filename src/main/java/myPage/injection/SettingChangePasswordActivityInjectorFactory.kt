/*
 * Returns the SettingChangePasswordActivity injector, a
 * SettingChangePasswordActivityScreenComponent built from the component of
 * SettingChangePasswordActivityInjectorFactoryImpl.
 */
package myPage.injection

import app.injection3.SettingChangePasswordActivityInjectorFactoryImpl
import app.password.SettingChangePasswordActivityScreenComponent
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity

abstract class SettingChangePasswordActivityInjectorFactory : AndroidInjector.Factory<SettingChangePasswordActivity> {
    /**
     * The cast needs the concrete factory to extend that Impl type, and run rebinds this to its
     * component.
     */
    override fun create(activity: SettingChangePasswordActivity): AndroidInjector<SettingChangePasswordActivity> =
        (this as SettingChangePasswordActivityInjectorFactoryImpl).component
            .run { SettingChangePasswordActivityScreenComponent(this) }
}
